/*
 * Parses the "k" entry of an animated-value JSON object into a list of keyframes, then links each
 * keyframe to the next. A string value counts as an expression: it yields a warning and an empty
 * list.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    /**
     * "k" is the only key selected, at index 0; every other key is skipped.
     */
    public static JsonReader.Options VALUE_KEY = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(VALUE_KEY)) {
                case 0:
                    // An array starting with a number is one static value, such as [10, 20],
                    // parsed whole into one keyframe with the flag false. Any other array is a
                    // list of keyframe objects, each parsed with true.
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            keyframes.add(KeyframeReader.parse(reader, composition, scale, valueParser, false));
                        } else {
                            while (reader.hasNext()) {
                                keyframes.add(KeyframeReader
                                        .parse(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    } else {
                        // A bare value, such as a single number, also gives one keyframe.
                        keyframes.add(KeyframeReader.parse(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // End frames and values can only be filled once every keyframe is known.
        setEndFrames(keyframes);

        return keyframes;
    }

    /**
     * Sets each keyframe's endFrame to the next one's startFrame; starts at 0, 10 and 20 give end
     * frames 10 and 20, and the last keyframe is left as is.
     */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);

            keyframe.endFrame = nextKeyframe.startFrame;
            // Only a missing end value is filled from the next start value; explicit end values
            // are kept.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path once its end value is known.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        // An empty list (no "k" key) has no last keyframe. The last keyframe is dropped when it
        // lacks a start or end value, unless it is the only keyframe.
        if (size == 0) {
            return;
        }
        Keyframe<?> lastKeyframe = keyframes.get(size - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
