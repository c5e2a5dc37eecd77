package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapePathNames {
    public static JsonReader.Options options = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
