package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class SettingsJsonOptions {
    /**
     * Built once as a shared static, with the five key names in this fixed order.
     */
    public static JsonReader.Options options = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
