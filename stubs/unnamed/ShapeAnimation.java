// Stand-in for Lottie's ShapeKeyframeAnimation (com.airbnb.android:lottie 3.4.0, whose base class is
// package-private): a shape keyframe eased between its two shapes, as a Path.
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeAnimation extends KeyframeAnimation<ShapeData, Path> {
    private final ShapeData shapeData = new ShapeData();
    private final Path path = new Path();

    public ShapeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        shapeData.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        MiscUtils.getPathFromData(shapeData, path);
        return path;
    }
}
