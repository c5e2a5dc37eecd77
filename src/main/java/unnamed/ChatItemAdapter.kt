/*
 * Drives a RecyclerView that shows a chat transcript. The constructor filters the starting list
 * and passes each kept item to appendItem. appendItem sets the grouping flags and tail flags by
 * comparing the new item with lastType, the type of the item before it. addItem handles live
 * messages: it first drops a trailing typing indicator or button, then appends and notifies. View
 * type ids are ChatMessageType ordinals, and onCreateViewHolder maps each one back to a holder and
 * layout. lastType must always equal the type of items.last(), or null when items is empty, for
 * grouping to come out right.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("DEPRECATION")
class ChatItemAdapter(
    itemList: List<ChatItem>,
    private val variant: Int,
    private val listener: ChatAdapterListener?
) : AdapterBase() {

    /**
     * Only the two video holders receive this listener, in onBindViewHolder. A null listener is
     * therefore allowed only while no such item is bound, because the listener!! there throws.
     */
    interface ChatAdapterListener {
        fun onItemClicked(itemId: Int)
        fun onItemRetried(itemId: Int)
        fun onItemDismissed(itemId: Int)
    }

    companion object {
        /**
         * View type ids are enum ordinals and this cached array maps them back, so the two stay in
         * step however ChatMessageType is ordered.
         */
        private val viewTypes = ChatMessageType.values()
    }

    /**
     * Holds the attached RecyclerView; it is set in onAttachedToRecyclerView and cleared in
     * onDetachedFromRecyclerView.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Type of the last item in items, or null while the list is empty; appendItem uses it to
     * decide grouping.
     */
    private var lastType: ChatMessageType? = null
    /**
     * Measure specs built on attach: the width is capped at the screen width, and the height is
     * unconstrained.
     */
    private var widthSpec = 0
    private var heightSpec = 0
    @JvmField val items: MutableList<ChatItem>
    /**
     * Starts at the full input size, counting items the constructor drops, and grows by one on
     * every addItem. It can therefore differ from items.size, which is what getItemCount reports.
     */
    private var itemCount: Int
    private lateinit var valueResolver: PatchValueResolver
    lateinit var preferences: PreferencesStore
    private var activePosition: Int

    init {
        items = ArrayList()
        itemCount = itemList.size
        // AppHolder.appComponent must already be an AppComponentImpl when the adapter is built, or
        // this cast throws.
        val appComponent = AppHolder.appComponent as AppComponentImpl
        valueResolver = appComponent.patchValueResolverProvider.get()
        preferences = appComponent.preferencesProvider.get()
        activePosition = -1
        // Example: [BOT_BUBBLE, BUTTON, BOT_TYPING, BUTTON] keeps BOT_BUBBLE and only the final
        // BUTTON; the first BUTTON and the typing item are skipped.
        for ((i, item) in itemList.withIndex()) {
            when (item.type) {
                // Hide tail on videos
                ChatMessageType.BOT_IMAGE_VIDEO,
                ChatMessageType.BOT_VIDEO,
                ChatMessageType.BOT_REPLAY_VIDEO -> item.showsTail = false
                // Skip typing indicators
                ChatMessageType.BOT_TYPING -> continue
                // Skip buttons if not last
                ChatMessageType.BUTTON -> if (i < itemList.lastIndex) continue
                else -> {}
            }

            appendItem(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ordinals are turned back into types through the cached viewTypes array in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        widthSpec = View.MeasureSpec.makeMeasureSpec(
            recyclerView.resources.displayMetrics.widthPixels,
            View.MeasureSpec.AT_MOST
        )
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created below must extend ChatViewHolder, or this cast throws.
        val baseHolder = holder as ChatViewHolder
        // The listener and the adapter reference are handed over before bind runs, so bind can
        // already use them.
        when (baseHolder) {
            is BotVideoViewHolder -> baseHolder.listener = listener!!
            is ReplayVideoViewHolder -> baseHolder.listener = listener!!
            is ResultViewHolder -> baseHolder.bindResult(this, items[position])
        }
        baseHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This when is exhaustive, so a new ChatMessageType does not compile until it gets a holder
        // here.
        return when (viewTypes[viewType]) {
            ChatMessageType.BUTTON -> ChatButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bubble_button,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_BUBBLE -> ChatMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bubble_bot,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_IMAGE -> BotImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bot_image,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_IMAGE_VIDEO -> BotImageVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_image_video,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_REPLAY_VIDEO -> ReplayVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_replay_video,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_TYPING -> TypingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bot_typing,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_VIDEO -> BotVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bot_video,
                    parent,
                    false
                )
            )
            ChatMessageType.PROMPT -> PromptViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bubble_user,
                    parent,
                    false
                )
            )
            ChatMessageType.PROGRESS_RING -> ProgressRingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_progress_ring,
                    parent,
                    false
                )
            )
            ChatMessageType.BOT_LOTTIE -> LottieViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_progress_lottie,
                    parent,
                    false
                )
            )
            ChatMessageType.SECTION -> SectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_section,
                    parent,
                    false
                )
            )
            ChatMessageType.USER_IMAGE -> UserImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_bubble_image,
                    parent,
                    false
                )
            )
            ChatMessageType.RESULT -> ResultViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_result,
                    parent,
                    false
                )
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Counts every call, even when the new item replaces a removed typing indicator or button.
     */
    fun addItem(item: ChatItem) {
        itemCount++

        if (items.isNotEmpty()) {
            val type = items.last().type
            when (type) {
                // A trailing typing indicator or button is temporary, so the next message takes
                // its place.
                ChatMessageType.BOT_TYPING, ChatMessageType.BUTTON -> {
                    val removalPos = items.lastIndex
                    notifyItemRangeRemoved(removalPos, 1)
                    items.removeAt(items.lastIndex)

                    // lastType is reset to whatever is now last, so appendItem groups the new item
                    // with the remaining item and not with the removed one.
                    lastType = items.lastOrNull()?.type
                    // Set whenever a typing indicator or a button was removed, not only typing
                    // indicators.
                    item.replacesTyping = true
                }
                else -> {}
            }
        }

        appendItem(item)

        // After appendItem, the new item sits at lastIndex.
        notifyItemRangeInserted(items.lastIndex, 1)
    }

    private fun appendItem(item: ChatItem) {
        val type = item.type

        // A video that is followed by any item loses its tail. items.last() is safe here because
        // lastType is non-null only when items is non-empty.
        if (lastType === ChatMessageType.BOT_IMAGE_VIDEO || lastType === ChatMessageType.BOT_VIDEO ||
            lastType === ChatMessageType.BOT_REPLAY_VIDEO
        ) {
            items.last().showsTail = false
        }

        // Examples: BOT_BUBBLE after BOT_BUBBLE continues; RESULT after SECTION continues; after a
        // RESULT, only another RESULT continues, even if both types are groupable.
        var itemContinues = lastType != null &&
                (lastType === type ||
                        (lastType === ChatMessageType.SECTION && type === ChatMessageType.RESULT) ||
                        (lastType !== ChatMessageType.RESULT && lastType!!.groupable && type.groupable))

        item.isContinuation = itemContinues

        // The previous item changes appearance once it has a follower, so it is rebound.
        if (itemContinues) {
            items.last().hasContinuation = true
            notifyItemChanged(items.lastIndex)
        }

        lastType = type
        items.add(item)
    }
}
