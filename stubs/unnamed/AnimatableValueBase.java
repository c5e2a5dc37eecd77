// Stand-in for Lottie's BaseAnimatableValue (package-private in com.airbnb.android:lottie 3.4.0): the
// keyframes of one animatable property, and the animation made from them (a stand-in
// KeyframeAnimation for a precomp's time remapping, Lottie's served ShapeKeyframeAnimation for a shape).
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class AnimatableValueBase<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatableValueBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object createAnimation();
}
