// Stand-in for Lottie's AnimatableFloatValue as the precomp layer's time remapping (in
// com.airbnb.android:lottie 3.4.0 it makes the package-private base animation): floats eased between
// keyframe values.
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableFloat extends AnimatableValueBase<Float, Float> {
    public AnimatableFloat(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        return new KeyframeAnimation<Float, Float>(keyframes) {
            @Override
            public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
                float start = keyframe.startValue;
                float end = keyframe.endValue == null ? start : keyframe.endValue;
                return start + (end - start) * keyframeProgress;
            }
        };
    }
}
