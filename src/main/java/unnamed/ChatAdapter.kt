/*
 * Turns a list of chat flow items into RecyclerView rows and shares one ExoPlayer among the video
 * bubbles. getItemViewType picks a view-type constant for each item, onCreateViewHolder inflates
 * the matching layout and applies chatStyle, and onBindViewHolder wires the player and listeners
 * before calling bindItem. The player is built on attach and released on detach, and
 * playRawResource prepares a raw resource and records its name in currentResourceName. On bind,
 * only the bubble whose resourceName matches that name gets the player. chatStyle must be set
 * before the first holder is created.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import io.healthy.shared.views.RangedResultView
import unnamed.ChatFlowItem.State

/**
 * View-type ids returned by getItemViewType and switched on in onCreateViewHolder, so each must be
 * distinct and both whens must use the same mapping.
 */
private const val UI_TYPE_SERVER_BUBBLE = 0
private const val UI_TYPE_PROGRESS_BUBBLE = 1
private const val UI_TYPE_IMAGE_BUBBLE = 2
private const val UI_TYPE_VIDEO_BUBBLE = 3
private const val UI_TYPE_REPLAYABLE_VIDEO_BUBBLE = 4
private const val UI_TYPE_USER_BUBBLE = 5
private const val UI_TYPE_CHAT_TEXT = 6
private const val UI_TYPE_CHAT_ICON = 7
private const val UI_TYPE_CHAT_BUTTON = 8
private const val UI_TYPE_RANGED_RESULT = 9

class ChatAdapter : RecyclerView.Adapter<ChatHolder>() {

    /**
     * Read by position in getItemViewType and onBindViewHolder; callers that change it must notify
     * the adapter so RecyclerView's item count and positions stay in step.
     */
    var items = mutableListOf<ChatFlowItem>()

    /**
     * lateinit, so onCreateViewHolder throws UninitializedPropertyAccessException if no style has
     * been assigned yet.
     */
    lateinit var chatStyle: ChatStyle
    var onChatItemClick: ((ChatFlowItem) -> Unit)? = null

    private var recyclerView: RecyclerView? = null

    // Only the bubble whose resource name matches this one gets the shared exo player,
    // so the player stays bound to a single view at a time.
    private var currentResourceName: String? = null

    /**
     * Playing is inferred from the remembered resource name, not from the player's own state; the
     * ended listener set in playRawResource clears it.
     */
    fun isPlaying() = currentResourceName != null

    fun setSoundOn(soundOn: Boolean) {
        // A volume of 0 mutes without pausing; while the player is null (before attach or after
        // detach) this does nothing, and the setting is not kept for a later player.
        player?.volume = if (soundOn) 1f else 0f
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // lazy load
        if (player == null) {
            // Created on attach and released on detach. playRawResource builds one itself if it
            // is still null.
            player = SimpleExoPlayer.Builder(recyclerView.context).build()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        // Released here and set to null so a later attach or playRawResource builds a fresh
        // player.
        player?.release()
        player = null
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is IndicatorItem -> UI_TYPE_SERVER_BUBBLE
            is ChatBubble -> UI_TYPE_PROGRESS_BUBBLE
            is ToggleItem -> UI_TYPE_IMAGE_BUBBLE
            is VideoBubble -> UI_TYPE_VIDEO_BUBBLE
            is ReplayableVideoBubble -> UI_TYPE_REPLAYABLE_VIDEO_BUBBLE
            is ReplyItem -> UI_TYPE_USER_BUBBLE
            is ChatMessageItem -> UI_TYPE_CHAT_TEXT
            is Icon -> UI_TYPE_CHAT_ICON
            is ButtonItem -> UI_TYPE_CHAT_BUTTON
            is RangedResult -> UI_TYPE_RANGED_RESULT
            else -> throw IllegalStateException("$item has no ui type for the recycler adapter")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder {
        val viewHolder = when (viewType) {
            UI_TYPE_SERVER_BUBBLE -> IndicatorViewHolder(parent.inflate(R.layout.chat_recycler_item_typing_bubble))
            UI_TYPE_PROGRESS_BUBBLE -> ProgressViewHolder(parent.inflate(R.layout.chat_recycler_item_text_bubble))
            UI_TYPE_IMAGE_BUBBLE -> ChatItemViewHolder(parent.inflate(R.layout.chat_recycler_item_image_bubble))
            UI_TYPE_VIDEO_BUBBLE -> VideoBubbleViewHolder(parent.inflate(R.layout.chat_recycler_item_video_bubble))
            UI_TYPE_REPLAYABLE_VIDEO_BUBBLE ->
                ReplayableVideoBubbleViewHolder(parent.inflate(R.layout.chat_recycler_item_replayable_video_bubble))
            UI_TYPE_USER_BUBBLE -> UserBubbleViewHolder(parent.inflate(R.layout.chat_recycler_item_user_bubble))
            UI_TYPE_CHAT_TEXT -> ChatTextViewHolder(parent.inflate(R.layout.chat_recycler_item_section))
            UI_TYPE_CHAT_ICON -> IconViewHolder(parent.inflate(R.layout.chat_recycler_item_icon))
            UI_TYPE_CHAT_BUTTON -> ButtonViewHolder(parent.inflate(R.layout.chat_recycler_item_button))
            UI_TYPE_RANGED_RESULT -> RangedResultViewHolder(parent.inflate(R.layout.chat_recycler_item_ranged_result))
            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }
        viewHolder.bindStyle(chatStyle)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        // Only these three holder kinds need adapter-side wiring before bindItem; every other
        // holder goes straight to bindItem.
        if (holder is RangedResultViewHolder) {
        // The cast holds because getItemViewType gives RangedResult the only view type that
        // creates RangedResultViewHolder.
        val item = items[position] as RangedResult
        holder.itemView.findViewById<RangedResultView>(R.id.rangedResultView)!!
            .setInfoClickListener(RangedResultInfoClickListener(this, item))
        } else if (holder is VideoBubbleViewHolder) {
            val item = items[position] as VideoBubble
            // Non-matching items get null, so a recycled holder drops a player it held before.
            // With currentResourceName "intro", an "intro" bubble gets the player and an "outro"
            // bubble gets null.
            holder.player = if (item.resourceName == currentResourceName) player else null
        } else if (holder is ReplayableVideoBubbleViewHolder) {
            val item = items[position] as ReplayableVideoBubble
            holder.player = if (item.resourceName == currentResourceName) player else null
            // A new listener is made on every bind, tied to this item and holder, so a recycled
            // holder never reports for its previous item.
            holder.stateListener = ReplayableVideoStateListener(this, item, holder)
        }
        // Runs last so the holder already has its player and listeners while binding.
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int =  items.size

    private var player: SimpleExoPlayer? = null

    fun playRawResource(name: String) {
        // A new player is built only while attached; otherwise the current playback is stopped
        // before new media is prepared.
        if (player == null) {
            player = recyclerView?.run {
                SimpleExoPlayer.Builder(context).build()
            }
        } else {
            player?.stop()
        }
        recyclerView?.let {
            player?.run {
                // The opened raw data source is reused as the factory's source, and its resolved
                // uri is read back to build the MediaItem.
                val dataSpec = RawResourceDataSource(it.context).apply {
                    val rawUri = RawResourceDataSource.buildRawResourceUri(
                        it.rawId(name)
                    )
                    open(DataSpec(rawUri))
                }
                val factory = RawResourceDataSourceFactory(dataSpec)
                val asset = ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(dataSpec.uri!!))
                prepare(asset)
            }
            // Set only while attached. No rows are rebound here, so a bubble receives the player
            // on its next onBindViewHolder.
            currentResourceName = name
            player?.run {
                playWhenReady = true
                setOnEndedListener {
                    currentResourceName = null
                }
            }
        }
    }

    /**
     * Updates a visible holder in place without a full rebind and leaves items unchanged. It
     * returns null when detached or when no holder sits at that layout position.
     */
    fun updateItemAt(position: Int, item: ChatFlowItem) = recyclerView?.let {
        (it.findViewHolderForLayoutPosition(position) as ChatHolder?)?.updateItem(item)
    }

    /**
     * Detects ChatBubbles grouping.
     */
    fun applyBubbleGrouping(item: ChatFlowItem): Boolean {
        // True when this call changes a visibility flag on the item.
        var shouldSkipPosition = false
        // True for FIRST, MIDDLE and MIDDLE_REPLACING, and in those states the name or avatar is
        // hidden.
        val isMembersOnlySubsequentBubble = item.state == State.FIRST
                || item.state == State.MIDDLE
                || item.state == State.MIDDLE_REPLACING
        when (item) {
            is ChatBubble -> {
                // Both tests predict a change: a FIRST bubble with showName true has it set to
                // false, and a shown avatar is always hidden. Either case returns true.
                if (item.showName == isMembersOnlySubsequentBubble
                    || item.avatar != null && item.showAvatar
                ) {
                    shouldSkipPosition = true
                }
                item.showName = !isMembersOnlySubsequentBubble
                item.showAvatar = false
            }
            is ToggleItem -> {
                // Image, video and replayable bubbles toggle only the avatar. Other item types are
                // left untouched and return false.
                if (item.showAvatar == isMembersOnlySubsequentBubble) {
                    shouldSkipPosition = true
                }
                item.showAvatar = !isMembersOnlySubsequentBubble
            }
            is VideoBubble -> {
                if (item.showAvatar == isMembersOnlySubsequentBubble) {
                    shouldSkipPosition = true
                }
                item.showAvatar = !isMembersOnlySubsequentBubble
            }
            is ReplayableVideoBubble -> {
                if (item.showAvatar == isMembersOnlySubsequentBubble) {
                    shouldSkipPosition = true
                }
                item.showAvatar = !isMembersOnlySubsequentBubble
            }
        }
        return shouldSkipPosition
    }

}
