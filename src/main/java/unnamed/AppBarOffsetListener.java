package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialShapeDrawable offsetHelper;

    /**
     * The AppBarLayout argument is not kept; only the helper is used.
     */
    public AppBarOffsetListener(AppBarLayout appBarLayout, MaterialShapeDrawable helper) {
        this.offsetHelper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. Any other type throws ClassCastException.
        this.offsetHelper.setElevation(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
