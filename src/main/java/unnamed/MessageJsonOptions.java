package unnamed;

public class MessageJsonOptions {
    public static sn.a options = sn.a.a("nm", "ind", "ks", "hd");
}
