// Stand-in for Lottie's KeyframeParser.parse (package-private in com.airbnb.android:lottie 3.4.0): one
// keyframe, a bare value when not animated, else an object with its start frame "t", start "s", end
// "e" and hold "h": eased linearly, or held at its start value.
package unnamed;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class KeyframeReader {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "h");

    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
                                        ValueParser<T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hold) {
            return new Keyframe<>(composition, startValue, startValue, null, startFrame, null);
        }
        return new Keyframe<>(composition, startValue, endValue, new LinearInterpolator(), startFrame, null);
    }
}
