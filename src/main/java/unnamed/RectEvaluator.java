package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect end = (Rect) endValue;
        Rect currFrame = (Rect) startValue;
        int left = currFrame.left + (int) ((end.left - currFrame.left) * fraction);
        int top = currFrame.top + (int) ((end.top - currFrame.top) * fraction);
        int right = currFrame.right + (int) ((end.right - currFrame.right) * fraction);
        int bottom = currFrame.bottom + (int) ((end.bottom - currFrame.bottom) * fraction);
        return new Rect(left, top, right, bottom);
    }
}
