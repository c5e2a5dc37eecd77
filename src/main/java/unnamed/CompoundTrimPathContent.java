/*
 * Applies a list of trim paths to one shape path, from last to first. Each non-null, visible trim
 * path has its start and end percentages converted to fractions and its offset degrees to a
 * fraction of a turn.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CompoundTrimPathContent {
    public List<com.airbnb.lottie.animation.content.TrimPathContent> trimPaths = new ArrayList<>();

    public void applyTrimPaths(Path contentPath) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            com.airbnb.lottie.animation.content.TrimPathContent trimPath = trimPaths.get(i);
            // Example: start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(contentPath,
                        ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0F);
            }
        }
    }
}
