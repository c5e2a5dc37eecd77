package unnamed;

public class DefaultValues {
    public static sn.a EMPTY = sn.a.a("", "", "", "", "");
}
