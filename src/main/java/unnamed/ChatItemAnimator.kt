package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/** Animators still running for each chat holder (AnimatorCancelTask drops the finished ones). */
class ChatItemAnimator {
    @JvmField val runningAnimators = HashMap<ChatHolder, MutableList<ValueAnimator>>()
}

/** Called when a chat animation is over. */
class AnimationCallback(@JvmField val onFinished: (() -> Unit)?)

/** Size of a view at one end of a ViewSizeAnimator run. */
class AnimationSpec(@JvmField val width: Int?, @JvmField val height: Int?)

object AnimUtils {
    @JvmField val defaultInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
}
