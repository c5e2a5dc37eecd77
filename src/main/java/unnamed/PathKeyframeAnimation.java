/*
 * Animates a point along curved paths. For each keyframe it returns a value callback's result when
 * that result is non-null. Otherwise it returns the point at keyframeProgress of the path's
 * length, measuring a path only when the keyframe changes. Keyframes without a path yield their
 * start value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation {
    /**
     * One PointF is reused and returned by each call that measures a path, so callers must copy it
     * to keep a value.
     */
    public final PointF point = new PointF();
    public final float[] pos = new float[2];
    public PathMeasure pathMeasure = new PathMeasure();
    /**
     * The keyframe whose path pathMeasure currently holds.
     */
    public PathKeyframe pathKeyframe;

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }
        if (this.pathKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.pathKeyframe = pathKeyframe;
        }
        // Progress scales arc length: a 200-unit path at progress 0.25 gives the position 50 units
        // from its start.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        return point;
    }
}
