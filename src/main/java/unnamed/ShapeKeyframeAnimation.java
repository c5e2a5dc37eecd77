package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends AnimatableValueBase<ShapeData, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimationBase<ShapeData, Path> createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
