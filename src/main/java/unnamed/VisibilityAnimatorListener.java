package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Tracks a bar's animation state and runs the optional callback when the animation ends.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedBar.AnimationCallback listener;
    public final AnimatedBar owner;
    public final boolean visible;

    public VisibilityAnimatorListener(AnimatedBar bar, boolean visible, AnimatedBar.AnimationCallback callback) {
        this.owner = bar;
        this.visible = visible;
        this.listener = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimatedBar bar = this.owner;
        // The bar is reset to idle (0) and its animator cleared before the callback, so the
        // callback sees an idle bar.
        bar.animationState = 0;
        bar.runningAnimator = null;
        AnimatedBar.AnimationCallback callback = this.listener;
        if (callback != null) {
            // The callback must be a PendingAnimationCallback; any other type throws
            // ClassCastException.
            PendingAnimationCallback pending = (PendingAnimationCallback) callback;
            pending.handler.onFinished(pending.target);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The visibility is dispatched before the bar is marked running (2).
        this.owner.stateDispatcher.dispatch(View.VISIBLE, this.visible);
        this.owner.animationState = 2;
        this.owner.runningAnimator = animator;
    }
}
