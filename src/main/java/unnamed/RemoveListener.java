/*
 * Finishes one view holder's removal animation. It detaches itself from the animation, restores
 * the view's alpha, reports the removal to PendingItemAnimator, drops the holder from that
 * animator's pending removals, and then lets the animator check whether all its animations have
 * ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends one holder's remove animation in PendingItemAnimator: the faded view is made visible again
 * for reuse and the removal is reported.
 */
public class RemoveListener extends AnimatorListenerAdapter {
    public final PendingItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public RemoveListener(PendingItemAnimator animator, RecyclerView.ViewHolder holder,
                          ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // A view reuses its ViewPropertyAnimator, so the listener is cleared to stop it running
        // again for a later animation of the same view.
        animation.setListener(null);
        view.setAlpha(1);
        animator.dispatchRemoveFinished(holder);
        // The holder is removed before dispatchIfIdle so the idle check no longer counts it as
        // running.
        animator.removeAnimations.remove(holder);
        animator.dispatchIfIdle();
    }
}
