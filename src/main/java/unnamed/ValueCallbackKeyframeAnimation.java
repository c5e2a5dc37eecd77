/*
 * Keyframe animation with no keyframes whose value always comes from a LottieValueCallback.
 * getValue passes endValue as both the start and end value, the stored progress as all three
 * progress arguments, and 0 for the start and end frames. setProgress only stores the progress,
 * and listeners are notified only while a callback is set.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class ValueCallbackKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final A endValue;

    public ValueCallbackKeyframeAnimation(LottieValueCallback<A> valueCallback, A value) {
        // The empty keyframe list is why getEndProgress is fixed at 1 and getValue ignores
        // keyframes.
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.endValue = value;
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public A getValue() {
        LottieValueCallback<A> callback = this.valueCallback;
        A a = this.endValue;
        float f = this.progress;
        return callback.getValueInternal(0.0f, 0.0f, a, a, f, f, f);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        // A null callback makes notifications a no-op, which keeps listeners from pulling a value
        // through a missing callback.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

}
