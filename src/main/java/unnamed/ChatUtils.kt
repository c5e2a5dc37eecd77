@file:JvmMultifileClass
@file:JvmName("ChatUtils")

package unnamed

import android.animation.Animator
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player

// View helpers of the new chat: styles come as resource ids (0 = keep the layout's value), texts
// and images from the scripts as resource names or plain text.

fun ViewGroup.inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

fun View.rawId(name: String) = resources.getIdentifier(name, "raw", context.packageName)

/** A string resource of that name, else the text itself. */
fun resolveText(view: View, text: String): String {
    val id = view.resources.getIdentifier(text, "string", view.context.packageName)
    return if (id != 0) view.resources.getString(id) else text
}

/** The script text as HTML (bold, links...). */
fun formatText(view: View, text: String): CharSequence =
    HtmlCompat.fromHtml(resolveText(view, text), HtmlCompat.FROM_HTML_MODE_COMPACT)

fun resolveDrawable(view: View, name: String) = view.resources.getIdentifier(name, "drawable", view.context.packageName)

fun enableLinks(textView: TextView) {
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Side margins of a row. */
fun applyItemStyle(view: View, style: ChatStyle.ItemStyle) {
    if (style.horizontalMarginRes == 0) return
    val margin = view.resources.getDimensionPixelSize(style.horizontalMarginRes)
    view.setPadding(margin, view.paddingTop, margin, view.paddingBottom)
}

/** Side of a square image: half the screen width, at most. */
fun computeImageSize(view: View, chatStyle: ChatStyle): Int = view.resources.displayMetrics.widthPixels / 2

fun setSize(view: View, width: Int?, height: Int?) {
    val params = view.layoutParams
    width?.let { params.width = it }
    height?.let { params.height = it }
    view.layoutParams = params
}

/** Rounds the corners of a view whose background is a shape. */
fun setCornerRadius(view: View, radiusRes: Int) {
    val background = view.background as? GradientDrawable ?: return
    if (radiusRes != 0) background.mutate().let { (it as GradientDrawable).cornerRadius = view.resources.getDimension(radiusRes) }
}

fun setBackgroundColorRes(view: View, colorRes: Int) {
    if (colorRes != 0) view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
}

fun setTextColorRes(textView: TextView, colorRes: Int) {
    if (colorRes != 0) textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

fun setTextSizeRes(textView: TextView, sizeRes: Int) {
    if (sizeRes != 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(sizeRes))
}

fun setFont(textView: TextView, fontRes: Int, style: Int) {
    val font = if (fontRes != 0) ResourcesCompat.getFont(textView.context, fontRes) else textView.typeface
    textView.setTypeface(font ?: Typeface.DEFAULT, style)
}

/** The listener replaces any earlier one, so a rebound holder does not stack them. */
fun addAnimationListener(lottie: LottieAnimationView, listener: Animator.AnimatorListener) {
    lottie.removeAllAnimatorListeners()
    lottie.addAnimatorListener(listener)
}

/** A row starts a group unless it continues a run of bot bubbles. */
fun startsGroup(holder: ChatHolder): Boolean {
    val state = holder.item?.state ?: return true
    return state == ChatFlowItem.State.SINGLE || state == ChatFlowItem.State.FIRST
}

fun Player.setOnEndedListener(onEnded: () -> Unit) = addListener(object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) onEnded()
    }
})

fun isNotEmpty(text: String?) = text != null && text.isNotEmpty()

/**
 * Leaves the test, its timeout with it: back to the app's start screen, if it has one; after an
 * exam that is done (examDone), its questions there lead to the order's results.
 */
@JvmOverloads
fun exitTest(activity: android.app.Activity, examDone: Boolean = false) {
    AppHolder.appComponent.preferencesProvider.get().setTimedOut(false)
    val start = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
    if (start != null) {
        start.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        start.putExtra(io.healthy.dip.eligibility.EligibilityActivity.EXAM_DONE, examDone)
        activity.startActivity(start)
    }
    activity.finish()
}

/** Goes on with a new kit: the instructions start again, with a new order timer. */
fun continueTest(activity: android.app.Activity) {
    AppHolder.appComponent.preferencesProvider.get().setTimedOut(false)
    activity.startActivity(android.content.Intent(activity, io.healthy.dip.instruction.BaseInstructionActivity::class.java))
    activity.finish()
}

/** The scan cannot start once the order's time has run out: the timeout dialog says so. */
fun showScanBlockedDialog(activity: io.healthy.dip.base.BaseActivity) {
    activity.errorDisplay.show(activity, AnalysisError.TIMEOUT)
}
