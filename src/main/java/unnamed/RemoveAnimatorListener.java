/*
 * Listener on one RecyclerView holder's view animation. Cancel restores full opacity. End detaches
 * the listener, reports the add as finished, removes the holder from the item animator's running
 * adds, and then lets the animator dispatch if it is idle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final PendingItemAnimator itemAnimator;

    public RemoveAnimatorListener(PendingItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = viewHolder;
        this.itemView = view;
        this.animator = viewPropertyAnimator;
    }

    public void onAnimationCancel(Animator animation) {
        // An Animator still delivers onAnimationEnd after a cancel, so the bookkeeping in
        // onAnimationEnd runs either way; this only undoes a partial fade.
        this.itemView.setAlpha(1.0f);
    }

    public void onAnimationEnd(Animator animation) {
        // ViewPropertyAnimator is reused per view, so clearing the listener keeps later animations
        // on this view from calling back here.
        this.animator.setListener(null);
        this.itemAnimator.dispatchAddFinished(this.holder);
        // The holder leaves the running adds before dispatchIfIdle checks whether anything is still
        // running.
        this.itemAnimator.addAnimations.remove(this.holder);
        this.itemAnimator.dispatchIfIdle();
    }

    public void onAnimationStart(Animator animation) {
        // Only a null check on the item animator; nothing else happens at start.
        Objects.requireNonNull(this.itemAnimator);
    }
}
