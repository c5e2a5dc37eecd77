/*
 * Listens to the animation of a change's new view holder. When the animation ends, it restores the
 * view and reports the change finished to the owning animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class NewHolderChangeListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final PendingItemAnimator.ChangeInfo info;
    public final PendingItemAnimator owner;

    public NewHolderChangeListener(PendingItemAnimator owner, PendingItemAnimator.ChangeInfo info, ViewPropertyAnimator animator, View itemView) {
        this.owner = owner;
        this.info = info;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching first stops this listener from firing again if the same animator is reused.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0F);
        this.itemView.setTranslationX(0.0F);
        this.itemView.setTranslationY(0.0F);
        this.owner.dispatchChangeFinished(this.info.newHolder, false);
        // Removal comes before dispatchIfIdle, so the owner no longer counts this holder as
        // running.
        this.owner.changeAnimations.remove(this.info.newHolder);
        this.owner.dispatchIfIdle();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.owner);
    }
}
