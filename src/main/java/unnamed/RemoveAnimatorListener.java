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
    public final PendingItemAnimator adapter;

    public RemoveAnimatorListener(PendingItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.adapter = itemAnimator;
        this.holder = viewHolder;
        this.itemView = view;
        this.animator = viewPropertyAnimator;
    }

    /**
     * Restores full opacity so the view is not reused while faded. Android still calls
     * onAnimationEnd after a cancel, so cleanup happens there.
     */
    public void onAnimationCancel(Animator animator2) {
        this.itemView.setAlpha(1.0f);
    }

    public void onAnimationEnd(Animator animator2) {
        // The listener is detached first so later animations on this animator do not call back
        // into this one.
        this.animator.setListener(null);
        this.adapter.dispatchAddFinished(this.holder);
        // The holder leaves the running adds before dispatchIfIdle checks whether anything is still
        // running.
        this.adapter.addAnimations.remove(this.holder);
        this.adapter.dispatchIfIdle();
    }

    public void onAnimationStart(Animator animator2) {
        Objects.requireNonNull(this.adapter);
    }
}
