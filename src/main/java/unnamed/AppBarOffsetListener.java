package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final OffsetHelper offsetHelper;

    /**
     * The AppBarLayout argument is not kept; only the helper is used.
     */
    public AppBarOffsetListener(AppBarLayout appBarLayout, OffsetHelper helper) {
        this.offsetHelper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. Any other type throws ClassCastException.
        this.offsetHelper.setOffset(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
