/*
 * Implements the ChatAdapter row holders: bindStyle applies the chat style once, and bindItem
 * fills a row for its item. The video holders' updateItem only refreshes the avatar when grouping
 * changes. Those holders show the adapter's shared ExoPlayer only when handed it, and the
 * replayable one follows it through ReplayableVideoStateListener until playback ends. Click
 * listeners route replay taps, button choices and ranged-result toggles to the adapter's
 * onChatItemClick. Small listeners keep the Lottie and typing-indicator animations going.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import io.healthy.shared.views.RangedResultView

// The holders ChatAdapter creates besides the typing indicator, progress, image and section ones.

/** A bot video; it plays when the adapter hands it the shared player. */
open class VideoBubbleViewHolder(view: View) : ChatHolder(view) {
    lateinit var avatar: ImageView
    lateinit var playerView: PlayerView
    /**
     * The shared player when this row is the one playing. bindItem attaches whatever is here, so
     * null leaves the view without a player.
     */
    var player: SimpleExoPlayer? = null

    init {
        avatar = view.findViewById(R.id.avatar)!!
        playerView = view.findViewById(R.id.playerView)!!
    }

    override fun bindStyle(chatStyle: ChatStyle) {
        applyItemStyle(itemView, chatStyle.itemStyle)
        avatar.setImageResource(chatStyle.itemStyle.avatarRes)
        setCornerRadius(playerView, chatStyle.itemStyle.radiusRes)
    }

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        // The cast throws for any item other than a VideoBubble.
        avatar.visibility = if ((chatItem as VideoBubble).showAvatar) View.VISIBLE else View.GONE
        // Assigning null also clears a player left from an earlier binding of this recycled view.
        playerView.player = player
    }

    override fun updateItem(chatItem: ChatFlowItem) {
        // Only the avatar depends on grouping, so the player is left as it is.
        avatar.visibility = if ((chatItem as VideoBubble).showAvatar) View.VISIBLE else View.GONE
    }
}

/** A bot video with a replay button; [stateListener] follows the shared player while it plays here. */
class ReplayableVideoBubbleViewHolder(view: View) : ChatHolder(view) {
    lateinit var avatar: ImageView
    lateinit var playerView: PlayerView
    lateinit var replay: TextView
    var player: SimpleExoPlayer? = null
    var stateListener: ReplayableVideoStateListener? = null

    init {
        avatar = view.findViewById(R.id.avatar)!!
        playerView = view.findViewById(R.id.playerView)!!
        replay = view.findViewById(R.id.replay)!!
    }

    override fun bindStyle(chatStyle: ChatStyle) {
        applyItemStyle(itemView, chatStyle.itemStyle)
        avatar.setImageResource(chatStyle.itemStyle.avatarRes)
        setTextColorRes(replay, chatStyle.itemStyle.textColorRes)
    }

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        avatar.visibility = if ((chatItem as ReplayableVideoBubble).showAvatar) View.VISIBLE else View.GONE
        // setOnClickListener also makes the view clickable, which is why clickability is set
        // afterwards.
        replay.setOnClickListener(stateListener)
        // Replay can be tapped only while no player is attached to this row, that is, while this
        // video is not playing.
        replay.isClickable = player == null
        // Without a state listener, bindItem returns here and the player view is not attached.
        player?.addListener(stateListener ?: return)
        playerView.player = player
    }

    override fun updateItem(chatItem: ChatFlowItem) {
        avatar.visibility = if ((chatItem as ReplayableVideoBubble).showAvatar) View.VISIBLE else View.GONE
    }
}

/** Replay taps go to the adapter's item listener; the end of the clip resets the holder. */
class ReplayableVideoStateListener(
    private val adapter: ChatAdapter,
    private val item: ReplayableVideoBubble,
    private val holder: ReplayableVideoBubbleViewHolder
) : Player.Listener, View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onChatItemClick?.invoke(item)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // The listener removes itself from the shared player first, so later playback in
            // another row is not reported here.
            holder.player?.removeListener(this)
            ResetPlayerAction(holder).invoke()
        }
    }
}

/** Hands the one raw resource source that was opened to ExoPlayer. */
class RawResourceDataSourceFactory(private val dataSource: DataSource) : DataSource.Factory {
    /**
     * Every call returns the same DataSource instance that was passed in.
     */
    override fun createDataSource() = dataSource
}

/** The user's reply. */
class UserBubbleViewHolder(view: View) : ChatHolder(view) {
    private val text: TextView = view.findViewById(R.id.text)!!

    override fun bindStyle(chatStyle: ChatStyle) {
        val style = chatStyle.itemStyle
        applyItemStyle(itemView, style)
        setTextColorRes(text, style.userTextColorRes)
        setTextSizeRes(text, style.textSizeRes)
        setFont(text, style.textFontRes, style.textStyle)
        // A 0 resource leaves the layout's own background tint in place.
        if (style.userBackgroundColorRes != 0) {
            text.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(text.context, style.userBackgroundColorRes))
        }
        setCornerRadius(text, style.radiusRes)
    }

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        text.text = (chatItem as ReplyItem).text
    }
}

class IconViewHolder(view: View) : ChatHolder(view) {
    private val image: ImageView = view.findViewById(R.id.image)!!

    override fun bindStyle(chatStyle: ChatStyle) = applyItemStyle(itemView, chatStyle.itemStyle)

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        image.setImageResource(resolveDrawable(itemView, (chatItem as Icon).image))
    }
}

/**
 * The answers of a ButtonItem. A tap records the choice in the item and hands the item to the
 * adapter's item listener; once chosen, the buttons stay disabled.
 */
class ButtonViewHolder(view: View) : ChatHolder(view) {
    private val buttons: LinearLayout = view.findViewById(R.id.buttons)!!
    private lateinit var style: ChatStyle.ButtonStyle

    override fun bindStyle(chatStyle: ChatStyle) {
        style = chatStyle.buttonStyle
        applyItemStyle(itemView, chatStyle.itemStyle)
    }

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        val item = chatItem as ButtonItem
        // A lone button and a set of buttons take separate text and background colors.
        val single = item.buttons.size == 1
        // Views are rebuilt on every bind, which is how a choice re-renders the set as disabled.
        buttons.removeAllViews()
        item.buttons.forEachIndexed { index, button ->
            val view = Button(itemView.context)
            view.text = resolveText(itemView, button.title)
            // A negative selected means no choice yet. For example, selected = 1 disables every
            // button and marks only the second as selected.
            view.isEnabled = item.selected < 0
            view.isSelected = item.selected == index
            setTextColorRes(view, if (single) style.singleButtonTextColorRes else style.multiButtonTextColorRes)
            setTextSizeRes(view, style.textSizeRes)
            setFont(view, style.textFontRes, style.textStyle)
            val background = if (single) style.singleButtonBackgroundColorRes else style.multiButtonBackgroundColorRes
            // A 0 background keeps the Button's default tint.
            if (background != 0) view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, background))
            view.setOnClickListener {
                // Once a choice is set, further taps are ignored.
                if (item.selected < 0) {
                    item.selected = index
                    (bindingAdapter as? ChatAdapter)?.onChatItemClick?.invoke(item)
                    // Rebinding in place shows the disabled choice at once, without waiting for an
                    // adapter notification.
                    bindItem(item)
                }
            }
            buttons.addView(view)
        }
    }
}

class RangedResultViewHolder(view: View) : ChatHolder(view) {
    private val result: RangedResultView = view.findViewById(R.id.rangedResultView)!!

    override fun bindStyle(chatStyle: ChatStyle) = applyItemStyle(itemView, chatStyle.itemStyle)

    override fun bindItem(chatItem: ChatFlowItem) {
        super.bindItem(chatItem)
        result.bind(chatItem as RangedResult)
    }
}

/** Toggles a ranged result's information and tells the adapter's item listener. */
class RangedResultInfoClickListener(private val adapter: ChatAdapter, private val item: RangedResult) : View.OnClickListener {
    override fun onClick(v: View) {
        // Flips the flag, reports the item, then rebinds its row so the result view reflects the
        // new state.
        item.selected = !item.selected
        adapter.onChatItemClick?.invoke(item)
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }
}

class EndActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}

/** Starts the typing dots again while the row still shows the indicator. */
class IndicatorsHiddenAction(private val holder: IndicatorViewHolder) : () -> Unit {
    override fun invoke() {
        // Guards a recycled or detached row: it must still show an indicator, hold an adapter
        // position and be attached to a window.
        if (holder.item is IndicatorItem && holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.itemView.isAttachedToWindow) {
            holder.animateIndicators(0)
        }
    }
}

/** The badge stays on its last frame. */
class ShowBadgeAnimationListener(private val lottie: LottieAnimationView) : AnimatorListenerAdapter() {
    /**
     * Removed after the first end, so the animation is not followed again if it is replayed.
     */
    override fun onAnimationEnd(animation: Animator) = lottie.removeAnimatorListener(this)
}

/** The progress segment repeats until the bubble is updated with the end of it. */
class ProgressAnimationListener(private val lottie: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The listener removes itself first, and the loop then repeats forever without calling it
        // again.
        lottie.removeAnimatorListener(this)
        lottie.repeatCount = LottieDrawable.INFINITE
        lottie.playAnimation()
    }
}
