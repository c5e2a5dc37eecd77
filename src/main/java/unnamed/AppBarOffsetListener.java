/*
 * Copies each animation frame's float value into a shape drawable's elevation, so the drawable's
 * shadow follows the animator while it runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialShapeDrawable background;

    /**
     * The AppBarLayout argument is not kept; only the background drawable is used.
     */
    public AppBarOffsetListener(AppBarLayout appBarLayout, MaterialShapeDrawable background) {
        this.background = background;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float animator; an animator producing any other value type throws
        // ClassCastException here.
        this.background.setElevation(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
