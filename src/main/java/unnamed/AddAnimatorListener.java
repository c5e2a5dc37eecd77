/*
 * Reports the end of a RecyclerView item's view animation back to the owning PendingItemAnimator.
 * On cancel it first puts the view's translation back to zero. On end it detaches itself, marks
 * the holder's move finished, drops it from moveAnimations and lets the animator check whether it
 * is idle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AddAnimatorListener extends AnimatorListenerAdapter {
    public final PendingItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    /**
     * The ViewPropertyAnimator this listener is set on, kept so onAnimationEnd can detach the
     * listener from it.
     */
    public final ViewPropertyAnimator animation;

    public AddAnimatorListener(PendingItemAnimator pendingItemAnimator,
                               RecyclerView.ViewHolder holder,
                               int deltaX,
                               View view,
                               int deltaY,
                               ViewPropertyAnimator viewPropertyAnimator) {
        this.animator = pendingItemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = viewPropertyAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only the axes with a non-zero delta are reset, because a zero delta means that axis was
        // never offset.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // View.animate() returns the same ViewPropertyAnimator for a view, so leaving this
        // listener attached would fire it again on that view's next animation.
        this.animation.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchIfIdle();
    }
}
