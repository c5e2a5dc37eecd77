// Stand-in for Lottie's PathKeyframe (com.airbnb.android:lottie 3.4.0 keeps its path package-private):
// a point keyframe that moves along the path from its start to its end value.
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

public class PathKeyframe extends Keyframe<PointF> {
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        createPath();
    }

    /** Builds the path from start to end (through the control points when set); none while an end is missing. */
    public void createPath() {
        if (startValue != null && endValue != null) {
            path = Utils.createPath(startValue, endValue, pathCp1, pathCp2);
        }
    }
}
