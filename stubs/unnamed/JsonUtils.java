// Stand-in for Lottie's JsonUtils.jsonToColor (package-private in com.airbnb.android:lottie 3.4.0): an
// [r, g, b(, a)] array of 0..1 channels as an opaque colour.
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class JsonUtils {
    public static int jsonToColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int r = (int) Math.round(reader.nextDouble() * 255);
        int g = (int) Math.round(reader.nextDouble() * 255);
        int b = (int) Math.round(reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
