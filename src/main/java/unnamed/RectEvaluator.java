/*
 * Interpolates each edge of two Rects linearly for property animation, returning a new Rect each
 * call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect end = (Rect) endValue;
        Rect start = (Rect) startValue;
        // The cast truncates toward zero: left 0 to 10 at fraction 0.25 gives 2, not 2.5.
        int left = start.left + (int) ((end.left - start.left) * fraction);
        int top = start.top + (int) ((end.top - start.top) * fraction);
        int right = start.right + (int) ((end.right - start.right) * fraction);
        int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction);
        return new Rect(left, top, right, bottom);
    }
}
