/*
 * Builds the chat screen in onViewCreated: toolbar, spacing, free-text input, and a ChatAdapter
 * with its decoration and animator. It then attaches the flow as its ViewCallbacks and replays the
 * flow's items. The flow advances in onResume and pauses in onPause, and onDestroyView detaches
 * it. showItem appends items to the adapter's list, drops a trailing typing indicator, and marks
 * runs of consecutive bot items FIRST, MIDDLE and LAST for grouped bubbles.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/**
 * The chat screen: plays a ChatFlow (by default a ChatFlowImpl on the script asset named in the
 * arguments) into a RecyclerView, with the free text input below it and the sound toggle in the
 * toolbar.
 */
class ChatFragment : Fragment(R.layout.chat_fragment), ChatFlow.ViewCallbacks {
    var groupSpacing = 0
    var itemSpacing = 0
    lateinit var adapter: ChatAdapter
    lateinit var bottomView: View
    lateinit var recyclerView: RecyclerView
    lateinit var toolbar: Toolbar

    /** Set before the view is created to show another flow. */
    var flow: ChatFlow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val style = defaultChatStyle()
        toolbar = view.findViewById(R.id.chat_toolbar)!!
        toolbar.setTitle(style.generalStyle.titleRes)
        toolbar.setNavigationIcon(style.generalStyle.backIconRes)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.inflateMenu(R.menu.chat_menu)
        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        groupSpacing = resources.getDimensionPixelSize(R.dimen.chat_group_spacing)
        itemSpacing = resources.getDimensionPixelSize(R.dimen.chat_item_spacing)
        bottomView = view.findViewById(R.id.chat_bottom)!!
        val input = view.findViewById<EditText>(R.id.chat_free_text)!!
        view.findViewById<View>(R.id.chat_send)!!.setOnClickListener {
            // Blank input is not submitted, but it is still cleared.
            if (input.text.isNotBlank()) flow?.submitFreeText(input.text.toString())
            input.text.clear()
        }
        adapter = ChatAdapter()
        adapter.chatStyle = style
        adapter.onChatItemClick = { onItemClick(it) }
        recyclerView = view.findViewById(R.id.chat_recycler)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ChatItemDecoration(this))
        val avatarSize = resources.getDimensionPixelSize(R.dimen.chat_avatar_size)
        recyclerView.itemAnimator = RecyclerItemAnimator(recyclerView, 0, avatarSize, avatarSize)
        // Without a preset flow, the fragment needs arguments, and the asset name is the SCRIPT
        // argument plus ".json". Only this default flow gets the activity as its ChatListener, and
        // only if the activity implements it.
        val chat = flow ?: ChatFlowImpl(
            ItemSourceProvider(JSONObject(requireContext().assets.open(requireArguments().getString(SCRIPT) + ".json").reader().readText())),
            IntegerResolver.ResourceIntegerResolver(requireContext()),
            AppHolder.appComponent.analyticsLoggerProvider.get().listener
        ).also { it.chatListener = activity as? ChatFlow.ChatListener }
        // Stored so the lifecycle methods and item clicks all reach this same flow.
        flow = chat
        // the chat starts from the stored sound setting
        if (chat.state.isSoundOn != AppHolder.appComponent.preferencesProvider.get().isSoundEnabled()) chat.toggleSound()
        chat.viewCallbacks = this
        // Any toggleSound above ran before viewCallbacks was set, so the view syncs its sound icon
        // and stored setting here itself.
        onStateChanged()
        // a restored flow shows again what it had shown
        chat.state.items.forEach { showItem(it, chat.state.isSoundOn) }
    }

    override fun onResume() {
        super.onResume()
        // The flow resumes its script each time the screen resumes, and onPause pauses it before
        // super.onPause.
        flow?.advance()
    }

    override fun onPause() {
        flow?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detached so the flow no longer calls into views that have been destroyed.
        flow?.viewCallbacks = null
        // detaching the adapter releases its player
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStateChanged() {
        val soundOn = flow?.state?.isSoundOn ?: true
        // the toggle is kept in the same setting as the old chat's
        AppHolder.appComponent.preferencesProvider.get().sharedPreferences.edit().putBoolean("Sound", soundOn).apply()
        val sound = toolbar.menu.findItem(R.id.action_sound)
        sound.isChecked = soundOn
        if (::adapter.isInitialized) adapter.setSoundOn(soundOn)
        // mutate() gives this menu icon its own drawable state, so the tint does not spread to
        // other users of the same drawable.
        sound.icon?.mutate()?.setTint(ContextCompat.getColor(requireContext(), if (soundOn) R.color.chat_sound_on else R.color.chat_sound_off))
    }

    override fun onUserInteraction() {
        // Any user interaction hides the free-text input that a FreeTextItem showed.
        bottomView.visibility = View.GONE
    }

    override fun isVideoPlaying() = adapter.isPlaying()

    override fun showItem(item: ChatFlowItem, soundOn: Boolean) {
        // Sound is set before playback starts, so a new video plays with the current setting.
        adapter.setSoundOn(soundOn)
        when (item) {
            is VideoBubble -> adapter.playRawResource(item.resourceName)
            is ReplayableVideoBubble -> adapter.playRawResource(item.resourceName)
            is FreeTextItem -> bottomView.visibility = View.VISIBLE
            else -> {}
        }
        val items = adapter.items
        // Stops for items already listed and for the kinds that get no row: free text, link,
        // headless, timer and flagged. A FreeTextItem has only revealed the input above.
        if (item in items || item is FreeTextItem || item is LinkItem || item is HeadlessButton || item is TimerButton || item is FlaggedItem) return
        // the typing indicator gives way to what follows it
        if (items.lastOrNull() is IndicatorItem) {
            items.removeAt(items.lastIndex)
            // items.size after the removal equals the removed index. For example, with 5 items the
            // indicator at index 4 is removed and size becomes 4.
            adapter.notifyItemRemoved(items.size)
        }
        val previous = items.lastOrNull()
        // Two adjacent bot items form a group. A SINGLE predecessor becomes FIRST and a FIRST or
        // LAST one becomes MIDDLE, while the new item is LAST until another bot item follows.
        if (previous != null && isBot(previous) && isBot(item)) {
            previous.state = if (previous.state == ChatFlowItem.State.SINGLE) ChatFlowItem.State.FIRST else ChatFlowItem.State.MIDDLE
            item.state = ChatFlowItem.State.LAST
            // The previous row is refreshed only when the adapter reports its look changed. A
            // visible holder is updated in place; otherwise a change notification is sent.
            if (adapter.applyBubbleGrouping(previous)) {
                if (recyclerView.findViewHolderForLayoutPosition(items.lastIndex) != null) {
                    adapter.updateItemAt(items.lastIndex, previous)
                } else {
                    adapter.notifyItemChanged(items.lastIndex)
                }
            }
        }
        // Applied to every new item, grouped or not, before it is inserted. The result is ignored
        // because the row has not been bound yet.
        adapter.applyBubbleGrouping(item)
        items.add(item)
        adapter.notifyItemInserted(items.lastIndex)
        recyclerView.scrollToPosition(items.lastIndex)
    }

    /**
     * Only these kinds are grouped; any other listed item, such as a reply, buttons or an icon,
     * breaks a run.
     */
    private fun isBot(item: ChatFlowItem) =
        item is ChatBubble || item is ToggleItem || item is VideoBubble || item is ReplayableVideoBubble || item is IndicatorItem

    private fun onItemClick(item: ChatFlowItem) {
        when (item) {
            is ButtonItem -> flow?.selectButton(item.selected)
            is ReplayableVideoBubble -> flow?.onVideoBubble(item)
            is RangedResult -> flow?.onRangedResult(item)
            else -> {}
        }
    }

    /**
     * Uses the same button and free-text values and flag masks as ChatConfig.chatStyle, but with
     * the chat title and an avatar drawable instead of the result colors.
     */
    private fun defaultChatStyle() = ChatStyle(
        ChatStyle.GeneralStyle(R.string.chat_title, 0, 0, 0, 0, 4 or 8 or 16),
        ChatStyle.ButtonStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7fe),
        ChatStyle.ItemStyle(ChatStyle.SectionStyle(), R.drawable.chat_avatar, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7e7f8),
        ChatStyle.FreeTextStyle(0, 0, 0, 0, 0, 0, 0x3e)
    )

    companion object {
        const val SCRIPT = "script"

        @JvmStatic
        fun newInstance(script: String) = ChatFragment().apply { arguments = Bundle().apply { putString(SCRIPT, script) } }

        /** What the toolbar's sound item toggles: the flow's sound setting. */
        @JvmStatic
        fun getSoundController(fragment: ChatFragment): ChatFlow = fragment.flow!!
    }
}
