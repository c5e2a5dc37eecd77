/*
 * Holds shared interpolator constants for animations, plus an integer helper that interpolates
 * between two values.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationInterpolators {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator EASE_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final TimeInterpolator EASE_OUT_INTERPOLATOR = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator EASE_IN_OUT_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Returns a plus the rounded share of the gap. For example, lerp(10, 20, 0.25f) = 10 +
     * round(2.5f) = 13. Amounts outside 0 to 1 extrapolate, so lerp(0, 10, 1.5f) gives 15.
     */
    public static int lerp(int a, int b, float amount) {
        return a + Math.round(amount * (b - a));
    }
}
