/*
 * Listeners that close out RecyclerItemAnimator's remove, move and add animations on single rows,
 * plus a Runnable that chains the fade-in after a slide-in. Cancel handlers put the animated
 * property back to its resting value, so a cut-short animation does not leave the view part-faded
 * or offset. End handlers run in a fixed order: they detach the listener, dispatch finished for
 * the holder, take it out of the animator's tracking list, and then ask the animator whether all
 * is idle.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

// End listeners of RecyclerItemAnimator's view animations: each reports its holder finished,
// drops it from the running list and lets the animator report itself idle.

class RemoveAnimationListener(
    private val animator: RecyclerItemAnimator, private val holder: RecyclerView.ViewHolder,
    private val animation: ViewPropertyAnimator, private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(a: Animator) {
        // Cleared first, so a later animation on the same view, which reuses this
        // ViewPropertyAnimator, does not call back into this listener.
        animation.setListener(null)
        // The row was faded out, so alpha is reset so that the recycled holder shows fully opaque.
        view.alpha = 1f
        animator.dispatchRemoveFinished(holder)
        animator.removeAnimations.remove(holder)
        // Checked after the holder leaves removeAnimations, so it no longer counts as running.
        RecyclerItemAnimator.dispatchIfIdle(animator)
    }
}

class MoveAnimationListener(
    private val animator: RecyclerItemAnimator, private val holder: RecyclerView.ViewHolder, private val deltaX: Int,
    private val view: View, private val deltaY: Int, private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(a: Animator) {
        // Only the offsets this move used are reset to 0.
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.moveAnimations.remove(holder)
        RecyclerItemAnimator.dispatchIfIdle(animator)
    }
}

class MessageAddListener(
    private val animator: RecyclerItemAnimator, private val holder: RecyclerView.ViewHolder,
    private val messageLayout: View, private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(a: Animator) {
        messageLayout.alpha = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        animator.dispatchAddFinished(holder)
        animator.additionAnimations.remove(holder)
        RecyclerItemAnimator.dispatchIfIdle(animator)
    }
}

class ItemAddListener(
    private val animator: RecyclerItemAnimator, private val holder: RecyclerView.ViewHolder, private val view: View,
    private val onlineStatus: View?, private val onlineFrame: View?, private val chatHolder: BaseChatViewHolder,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(a: Animator) {
        view.alpha = 1f
        // onlineStatus and onlineFrame can be null; only the ones present get their horizontal
        // scale restored.
        onlineStatus?.scaleX = 1f
        onlineFrame?.scaleX = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        animator.dispatchAddFinished(holder)
        animator.additionAnimations.remove(holder)
        RecyclerItemAnimator.dispatchIfIdle(animator)
    }
}

/** After a row slid in: its thumbnail, message and new photo fade in, then the add is over. */
class SlideInEndAction(
    private val animator: RecyclerItemAnimator, private val chatHolder: BaseChatViewHolder, private val newPhoto: ImageView?,
    private val thumb: View?, private val messageLayout: View, private val holder: RecyclerView.ViewHolder
) : Runnable {
    override fun run() {
        thumb?.animate()?.alpha(1f)?.setDuration(350)?.start()
        newPhoto?.animate()?.alpha(1f)?.setDuration(350)?.start()
        // Only the message fade carries the end action, so the add is reported once, when it ends;
        // thumb and photo fade alongside it for the same 350 ms.
        messageLayout.animate().alpha(1f).setDuration(350).withEndAction {
            animator.dispatchAddFinished(holder)
            RecyclerItemAnimator.dispatchIfIdle(animator)
        }.start()
    }
}
