package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Tracks a floating action button's animation state and runs the optional callback when the
 * animation ends.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingActionButtonImpl.AnimationCallback listener;
    public final FloatingActionButtonImpl owner;
    public final boolean visible;

    public VisibilityAnimatorListener(FloatingActionButtonImpl button, boolean visible, FloatingActionButtonImpl.AnimationCallback callback) {
        this.owner = button;
        this.visible = visible;
        this.listener = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        FloatingActionButtonImpl button = this.owner;
        // The button is reset to idle (0) and its animator cleared before the callback, so the
        // callback sees an idle button.
        button.animationState = 0;
        button.runningAnimator = null;
        FloatingActionButtonImpl.AnimationCallback callback = this.listener;
        if (callback != null) {
            // The callback must be a PendingAnimationCallback; any other type throws
            // ClassCastException.
            PendingAnimationCallback pending = (PendingAnimationCallback) callback;
            pending.handler.onFinished(pending.target);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The visibility is dispatched before the button is marked running (2).
        this.owner.stateDispatcher.dispatch(View.VISIBLE, this.visible);
        this.owner.animationState = 2;
        this.owner.runningAnimator = animator;
    }
}
