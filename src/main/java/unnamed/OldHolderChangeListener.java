package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

/**
 * Listens to an old item view's change animation. When the animation ends, it restores the view,
 * reports the change finished for info.oldHolder and removes that holder from the animator's
 * running changes.
 */
public class OldHolderChangeListener extends AnimatorListenerAdapter {
    public final PendingItemAnimator itemAnimator;
    public final PendingItemAnimator.ChangeInfo info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching the listener first stops it from firing again if the view's animator is
        // reused.
        this.viewAnimator.setListener(null);
        // Resets alpha to 1 and the translations to 0, so a recycled view appears unshifted and
        // fully opaque.
        this.view.setAlpha(1.0F);
        this.view.setTranslationX(0.0F);
        this.view.setTranslationY(0.0F);
        this.itemAnimator.dispatchChangeFinished(this.info.oldHolder, true);
        // The holder leaves changeAnimations before dispatchIfIdle, so the idle check no longer
        // counts this change.
        this.itemAnimator.changeAnimations.remove(this.info.oldHolder);
        this.itemAnimator.dispatchIfIdle();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Nothing is dispatched on start; only the animator is checked.
        Objects.requireNonNull(this.itemAnimator);
    }

    public OldHolderChangeListener(PendingItemAnimator itemAnimator, PendingItemAnimator.ChangeInfo info, ViewPropertyAnimator viewAnimator, View view) {
        this.itemAnimator = itemAnimator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }
}
