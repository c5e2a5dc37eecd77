/*
 * Holds a single shared JsonReader.Options instance built from five names.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class DefaultValues {
    public static JsonReader.Options EMPTY = JsonReader.Options.of("", "", "", "", "");
}
