/*
 * Holds a list of Lottie shape keyframes and turns them into a shape keyframe animation that
 * produces a Path for each frame.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableShapeValue extends AnimatableValueBase<ShapeData, Path> {
    public AnimatableShapeValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        // Each call builds a fresh animation object from the stored keyframes.
        return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
    }
}
