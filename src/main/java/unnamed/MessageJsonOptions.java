/*
 * Four names to match; selectName returns index 0 to 3, or -1.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class MessageJsonOptions {
    public static JsonReader.Options options = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
