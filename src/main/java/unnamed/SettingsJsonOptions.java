package unnamed;

public class SettingsJsonOptions {
    /**
     * Built once as a shared static, with the five key names in this fixed order.
     */
    public static sn.a options = sn.a.a("nm", "p", "s", "hd", "d");
}
