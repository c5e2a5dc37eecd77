package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class PropertyKeys {
    /**
     * Key sets for JsonReader, each built once when the class loads.
     */
    public static JsonReader.Options alphaKey = JsonReader.Options.of("a");
    public static JsonReader.Options colorKeys = JsonReader.Options.of("fc", "sc", "sw", "t");
}
