/*
 * Interpolates between two Float values with the platform FloatEvaluator and snaps any result
 * below 0.1 to exactly 0; the constructor argument is ignored.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class FloatTypeEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public FloatTypeEvaluator(Object owner) {
    }

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float floatValue = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue).floatValue();
        // For example, 0.05 and -0.5 both return 0.0, while 0.1 itself is kept.
        return floatValue < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(floatValue);
    }
}
