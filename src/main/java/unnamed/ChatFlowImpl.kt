/*
 * Runs a scripted chat as a list of items revealed one at a time. currentIndex counts the visible
 * items, so the current item sits at currentIndex - 1 and the next one at currentIndex. Items are
 * revealed by the scheduler after a resolver-derived delay, by user input on buttons, the timer or
 * free text, or by stored events that match an item's pending trigger; events stay stored until
 * one of these paths uses them. Every change ends in publishState, which hands the view a fresh
 * FlowState snapshot of the visible prefix. Actions can append item groups, jump, open links and
 * send analytics; a threshold timer is restarted or canceled per shown item, saved by pause and
 * resumed by advance.
 */
package unnamed

import java.io.Serializable
import org.json.JSONObject

class ChatFlowImpl @JvmOverloads constructor(
    private val itemProvider: ItemProvider,
    private val resolver: IntegerResolver,
    private var analytics: AnalyticsSink? = null,
    private val scheduler: Scheduler = SchedulerConfig(),
    private val threshold: ThresholdTimer = ThresholdConfig()
) : ChatFlow {

    override var viewCallbacks: ChatFlow.ViewCallbacks? = null

    var chatListener: ChatFlow.ChatListener? = null
    /**
     * Zero means nothing is shown yet; it is saved under the key "bounds" and can be set directly
     * by a jumpTo action.
     */
    private var currentIndex = 0
    /**
     * Both flags are true only during the publishState call inside applyAction and are reset right
     * after, so only that one snapshot carries them.
     */
    private var indexChanged = false
    private var applyingAction = false
    private var timerStartedAt: Long = 0
    /**
     * Filled by pause from the threshold timer and consumed by advance; an empty thresholdItemId
     * means there is nothing to resume.
     */
    private var thresholdSecondsLeft = 0
    /**
     * Lets onVideoBubble check whether the item on screen has a video before it shows a replay.
     */
    private var lastShownItem: ChatFlowItem? = null

    override var state = ChatFlow.FlowState()

    private var soundOn = true
    private var thresholdItemId = ""

    /**
     * Kept so restoreState can append the same groups' items from the provider again.
     */
    private val addedItemGroups = mutableSetOf<String>()
    private val events = mutableListOf<ChatFlow.FlowEvent>()
    private val items = mutableListOf<ChatFlowItem>().apply {
        addAll(itemProvider.initialItems())
        ItemUtils.arrange(this)
    }

    init {
        (threshold as ThresholdConfig).listener = ThresholdCallback(this)
    }

    /**
     * Builds a new FlowState and copies the visible prefix, so a snapshot the view holds does not
     * change later; with 5 items and currentIndex 7 the prefix is clamped to all 5.
     */
    private fun publishState() {
        val newState = ChatFlow.FlowState()
        newState.isSoundOn = soundOn
        newState.items = items.subList(0, currentIndex.coerceAtMost(items.size)).toList()
        newState.timerStartedAt = timerStartedAt
        newState.indexChanged = indexChanged
        newState.applyingAction = applyingAction
        state = newState
        viewCallbacks?.onStateChanged()
    }

    /**
     * The new events can let skipMatchingItems step over skippable items without presenting them,
     * before the single publish.
     */
    override fun addEvents(list: List<ChatFlow.FlowEvent>) {
        events.addAll(list)
        skipMatchingItems()
        publishState()
    }

    /**
     * Resumes what pause saved: with seconds left the countdown is resumed, otherwise the timer
     * starts afresh for the item, which is null if no item has that id. Then a stored event
     * matching an option of the current headless button is applied; otherwise the next item is
     * scheduled with no delay, unless the current item waits for input.
     */
    override fun advance() {
        publishState()
        if (thresholdItemId.isNotEmpty()) {
            val item = items.firstOrNull { it.getId() == thresholdItemId }
            if (thresholdSecondsLeft > 0) {
                threshold.resume(item, thresholdSecondsLeft)
            } else {
                threshold.start(item)
            }
            thresholdSecondsLeft = 0
            thresholdItemId = ""
        }
        val current = currentItem() as? HeadlessButton
        // Only tells whether some option has a stored event; applyMatchedAction looks the key up
        // again and consumes the event.
        val option = current?.options?.keys?.firstOrNull { key -> events.any { it.name == key } }
        if (current != null && option != null) {
            applyMatchedAction(current)
        } else {
            maybeScheduleNext(true)
        }
    }

    /**
     * The scheduler is canceled so no pending reveal fires while paused, and the threshold's
     * remaining seconds and item are read before it is canceled.
     */
    override fun pause() {
        scheduler.cancel()
        thresholdSecondsLeft = threshold.secondsLeft()
        thresholdItemId = threshold.pendingItem()?.getId() ?: ""
        threshold.cancel()
    }

    /**
     * Expects the map written by saveState; a missing key or a value of another type throws on its
     * cast. Events are rebuilt from name/value pairs, and the group items are appended to the list
     * as it stands.
     */
    override fun restoreState(state: Serializable) {
        val map = state as HashMap<*, *>
        currentIndex = map["bounds"] as Int
        soundOn = map["isSoundOn"] as Boolean
        val groups = map["addedItemGroups"] as Set<*>
        addedItemGroups.addAll(groups.map { it as String })
        timerStartedAt = map["timerStartedAt"] as Long
        thresholdSecondsLeft = map["thresholdSecondsLeft"] as Int
        thresholdItemId = map["thresholdItemId"] as String
        val rawEvents = map["events"] as List<*>
        val restored = rawEvents.map {
            val pair = it as Pair<*, *>
            ChatFlow.FlowEvent(
                pair.first as String,
                pair.second
            )
        }
        events.addAll(restored)
        // A copy is iterated because addItemGroups adds into this same set.
        if (addedItemGroups.isNotEmpty()) {
            addItemGroups(addedItemGroups.toList())
        }
        publishState()
    }

    override fun toggleSound() {
        soundOn = !soundOn
        publishState()
    }

    override fun saveState(): Serializable {
        // Events are stored as Pair(name, value), so every value must be serializable for the map
        // to be; addedItemGroups goes in as the live set, not a copy.
        val pairEvents = events.map { Pair(it.name, it.value) }
        return hashMapOf(
            "bounds" to currentIndex,
            "isSoundOn" to soundOn,
            "addedItemGroups" to addedItemGroups,
            "timerStartedAt" to timerStartedAt,
            "thresholdSecondsLeft" to thresholdSecondsLeft,
            "thresholdItemId" to thresholdItemId,
            "events" to pairEvents
        )
    }

    /**
     * Uses the first TimerButton anywhere in the list, not the current item, and schedules nothing
     * afterwards.
     */
    override fun pressTimer() {
        val item = items.filterIsInstance<TimerButton>().firstOrNull()
            ?: throw IllegalStateException("Timer button not found")
        viewCallbacks?.onUserInteraction()
        applyAction(item, item.buttonAction, false)
    }

    /**
     * Throws unless the current item is a ButtonItem; the chosen action is applied and the next
     * item is scheduled at once when a view is attached.
     */
    override fun selectButton(index: Int) {
        val current = currentItem() as? ButtonItem
            ?: throw IllegalStateException("Current item is not a button")
        viewCallbacks?.onUserInteraction()
        // index must be a valid index into the current button list.
        applyAction(current, current.buttons[index].action, true)
    }

    /**
     * The text is set before analytics run because a "text" dynamic param reads it back; a
     * following ReplyItem gets the same text before the publish, and is then scheduled with no
     * delay.
     */
    override fun submitFreeText(userInput: String) {
        val item = currentItem() as? FreeTextItem
            ?: throw IllegalStateException("Current item is not a free text")
        viewCallbacks?.onUserInteraction()
        item.text = userInput
        item.inputKey?.let { chatListener?.onTextSubmitted(it, userInput) }
        item.submitAnalytics?.let { trackAnalytics(item, it) }
        (nextItem() as? ReplyItem)?.text = userInput
        publishState()
        scheduleNext(true)
    }

    /**
     * The event is stored first, then offered in order to a pending threshold bubble whose
     * threshold event name matches, the current headless button when a view is attached, and the
     * next item whose trigger matches while the scheduler is idle. Each of these removes the
     * event; otherwise it stays stored for later matches.
     */
    override fun onEvent(event: ChatFlow.FlowEvent) {
        events.add(event)
        val pending = threshold.pendingItem() as? ChatBubble
        if (pending?.config?.threshold?.eventName == event.name) {
            threshold.restart()
            events.remove(event)
            return
        }
        val current = currentItem()
        if (current is HeadlessButton && viewCallbacks != null) {
            val action = current.options[event.name]
            if (action != null) {
                applyAction(current, action, true)
                events.remove(event)
                return
            }
        }
        val next = nextItem()
        var consumed = false
        if (next != null) {
            val trigger = next.getPendingEvent()
            if (trigger != null && scheduler.isIdle() && ItemUtils.matches(trigger, event)) {
                if (viewCallbacks != null) {
                    presentItem(next)
                    consumed = true
                } else if (trigger.skippable) {
                    currentIndex++
                    publishState()
                    consumed = true
                }
            }
        }
        if (consumed) {
            events.remove(event)
        }
    }

    /**
     * A replay is not shown when a video is playing and the last shown item has a video, for
     * example a playing video ChatBubble.
     */
    override fun onVideoBubble(replayableVideoBubble: ReplayableVideoBubble) {
        replayableVideoBubble.replayAnalytics?.let { trackAnalytics(replayableVideoBubble, it) }
        if (viewCallbacks?.isVideoPlaying() != true || !hasVideo(lastShownItem)) {
            viewCallbacks?.let {
                lastShownItem = replayableVideoBubble
                it.showItem(replayableVideoBubble, soundOn)
            }
        }
    }

    override fun onRangedResult(rangedResult: RangedResult) {
        if (rangedResult.selected) {
            rangedResult.information?.selectAnalytics?.let { trackAnalytics(rangedResult, it) }
        }
    }

    /**
     * Groups are added before jumpTo is resolved, so the target may come from a newly added group.
     * The jump makes the target the next item, not the current one: a target at index 4 gives
     * currentIndex 4, with item 3 current.
     */
    private fun applyAction(item: ChatFlowItem, action: ActionResult, scheduleAfter: Boolean) {
        action.addGroups?.let { addItemGroups(it) }
        action.jumpTo?.let { id ->
            currentIndex = items.indexOfFirst { it.getId() == id }
            indexChanged = true
        }
        action.link?.let { chatListener?.openLink(it) }
        action.trigger?.let { chatListener?.onTrigger(it, null) }
        action.analytics?.let { trackAnalytics(item, it) }
        applyingAction = true
        publishState()
        indexChanged = false
        applyingAction = false
        if (scheduleAfter && viewCallbacks != null) {
            scheduleNext(true)
        }
    }

    /**
     * Each group is recorded and its items appended, and the whole list is arranged once
     * afterwards.
     */
    private fun addItemGroups(list: List<String>) {
        list.forEach {
            addedItemGroups.add(it)
            items.addAll(itemProvider.itemsForGroup(it))
        }
        ItemUtils.arrange(items)
    }

    private fun scheduleNext(immediate: Boolean) {
        // The next item is fixed when scheduling, not when the delay ends.
        val next = nextItem() ?: return
        // A non-immediate delay comes from the resolver using the next item's appearAfter.
        val delay = if (immediate) 0L else resolver.resolve(next.getAppearAfter())
        scheduler.schedule(delay) {
            val trigger = next.getPendingEvent()
            // For an item with a trigger, let returns Unit even when no stored event matches, so
            // the elvis branch is skipped and the item waits for onEvent; only an item without a
            // trigger is always presented.
            trigger?.let { if (events.any { event -> ItemUtils.matches(it, event) }) presentItem(next) } ?: presentItem(next)
        }
    }

    /**
     * A TimerButton gets its start time stamped before the publish. The view shows the item unless
     * a video is playing and this item has none. Then the following item is scheduled with its
     * delay, a LinkItem opens its link, and the threshold is restarted for a bubble with a
     * threshold config or canceled for any item other than HeadlessButton and LinkItem.
     */
    private fun presentItem(item: ChatFlowItem) {
        currentIndex++
        if (item is TimerButton) {
            timerStartedAt = System.currentTimeMillis()
        }
        publishState()
        if (viewCallbacks?.isVideoPlaying() != true || hasVideo(item)) {
            viewCallbacks?.let {
                lastShownItem = item
                it.showItem(item, soundOn)
            }
        }
        maybeScheduleNext(false)
        (item as? LinkItem)?.let { linkItem -> chatListener?.openLink(linkItem.link) }
        val bubbleThreshold = (item as? ChatBubble)?.config?.threshold
        if (bubbleThreshold != null) {
            threshold.restart(item)
        } else if (!(item is HeadlessButton || item is LinkItem)) {
            threshold.cancel()
        }
        applyMatchedAction(item)
        item.getAnalytics()?.let { trackAnalytics(item, it) }
    }

    /**
     * Does not move past a current ButtonItem, HeadlessButton or FreeTextItem unless the next
     * item's trigger event is already stored; a current FreeTextItem with no such event returns
     * here and waits for submitFreeText.
     */
    private fun maybeScheduleNext(immediate: Boolean) {
        val next = nextItem()
        val trigger = next?.getPendingEvent()
        val hasEvent = trigger != null && events.any { ItemUtils.matches(trigger, it) }
        val current = currentItem()
        if (!hasEvent && (current is ButtonItem || current is HeadlessButton || current is FreeTextItem)) return
        scheduleNext(immediate)
    }

    // Moves past upcoming skippable items whose trigger event has already arrived.
    private fun skipMatchingItems() {
        val item = nextItem() ?: return
        val trigger = item.getPendingEvent() ?: return
        val match = events.firstOrNull { ItemUtils.matches(trigger, it) }
        // The matching event is kept, so one event can skip several consecutive items with the
        // same trigger; each step checks the new next item.
        if (match != null && trigger.skippable) {
            currentIndex++
            skipMatchingItems()
        }
    }

    private fun applyMatchedAction(item: ChatFlowItem) {
        val button = item as? HeadlessButton ?: return
        // When several options have stored events, the first key in the options map's iteration
        // order wins.
        val key = button.options.keys.firstOrNull { key -> events.any { it.name == key } }
        if (key != null) {
            // The event is used up, as in onEvent, so a later button of the same key waits for a new one.
            events.remove(events.first { it.name == key })
            applyAction(item, button.options.getValue(key), true)
        }
    }

    /**
     * Only these three item types can carry a video; any other item, or null, counts as none.
     */
    private fun hasVideo(item: ChatFlowItem?): Boolean {
        return when (item) {
            is ChatBubble -> item.hasVideo
            is ToggleItem -> item.hasVideo
            is FlaggedItem -> item.hasVideo
            else -> false
        }
    }

    private fun trackAnalytics(item: ChatFlowItem, analyticsData: ChatFlowItem.Analytics) {
        // Dynamic values are put into the static params object itself when there is one; otherwise
        // a new JSONObject is made only if dynamic params exist.
        val params = analyticsData.params ?: if (analyticsData.dynamicParams == null) null else JSONObject()
        analyticsData.dynamicParams?.let { dynamicParams ->
            dynamicParams.keys().forEach { key ->
                val value = dynamicParams.getString(key)
                // "text" reads the item's free text and throws a ClassCastException if the item is
                // not a FreeTextItem, "id" uses the item id, and any other value throws.
                params?.put(
                    key,
                    when (value) {
                        "text" -> (item as FreeTextItem).text
                        "id" -> item.getId()
                        else -> throw IllegalStateException("Unsupported dynamic param: $value")
                    }
                )
            }
        }
        when (analyticsData.type) {
            // With no analytics sink set nothing is sent; TYPE_USER uses the data's name as the
            // user id.
            ChatFlowItem.AnalyticsDataType.TYPE_LOG -> analytics?.logEvent(analyticsData.name, params)
            ChatFlowItem.AnalyticsDataType.TYPE_USER -> analytics?.setUserId(analyticsData.name)
        }
        if (analyticsData.flush) {
            analytics?.flush()
        }
    }

    /**
     * Null while currentIndex is 0, before anything is shown.
     */
    private fun currentItem(): ChatFlowItem? = items.getOrNull(currentIndex - 1)

    /**
     * Null once every item is shown, which makes scheduleNext return without scheduling.
     */
    private fun nextItem(): ChatFlowItem? = items.getOrNull(currentIndex)
}
