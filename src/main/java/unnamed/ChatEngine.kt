/*
 * Provides the timing and script side of the chat. SchedulerConfig posts one delayed block on a
 * Handler. ThresholdConfig counts down a bubble's threshold and hands the expired item to its
 * listener, which ThresholdCallback can turn into a flow event. ItemSourceProvider parses the JSON
 * script into chat items and button actions. ItemUtils drops repeated ids and decides whether an
 * incoming flow event satisfies an item's pending event.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.json.JSONArray
import org.json.JSONObject

/** Runs one delayed block at a time on the main thread. */
interface Scheduler {
    fun schedule(delay: Long, block: () -> Unit)
    fun cancel()
    fun isIdle(): Boolean
}

/** The Handler-backed Scheduler: a new block replaces the one still waiting. */
class SchedulerConfig(private val handler: Handler = Handler(Looper.getMainLooper())) : Scheduler {
    /**
     * The block waiting to run, or null. isIdle reads it, and cancel uses it to remove the posted
     * runnable.
     */
    private var pending: Runnable? = null

    override fun schedule(delay: Long, block: () -> Unit) {
        // Dropping the waiting block first keeps at most one pending. For example, schedule(500,
        // a) followed by schedule(200, b) runs only b.
        cancel()
        val task = Runnable {
            // Cleared before block() runs, so isIdle is true inside the block. A schedule call
            // made from the block therefore keeps its new task instead of having it wiped
            // afterwards.
            pending = null
            block()
        }
        pending = task
        handler.postDelayed(task, delay)
    }

    override fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    override fun isIdle() = pending == null
}

/** Times how long the user stays on a bubble with a threshold. */
interface ThresholdTimer {
    fun start(item: ChatFlowItem?)
    fun resume(item: ChatFlowItem?, secondsLeft: Int)
    fun restart()
    fun restart(item: ChatFlowItem)
    fun cancel()
    fun secondsLeft(): Int
    fun pendingItem(): ChatFlowItem?
}

/** The Handler-backed ThresholdTimer; when the time runs out it hands the item to [listener]. */
class ThresholdConfig(private val handler: Handler = Handler(Looper.getMainLooper())) : ThresholdTimer {
    var listener: ((ChatFlowItem) -> Unit)? = null
    /**
     * The item whose threshold is counting down; null means no timer is running, and secondsLeft
     * then returns 0.
     */
    private var item: ChatFlowItem? = null
    /**
     * Absolute deadline on the uptimeMillis clock, which is the clock postAtTime uses, so the
     * countdown does not advance during deep sleep.
     */
    private var endsAt = 0L
    private val fire = Runnable {
        // The item is taken and cleared before the listener runs, so a listener that starts a new
        // timer keeps that timer.
        val expired = item
        item = null
        if (expired != null) listener?.invoke(expired)
    }

    override fun start(item: ChatFlowItem?) {
        // Only a ChatBubble with a threshold config starts a timer. Any other item, or null,
        // returns before resume and leaves a running timer untouched.
        val seconds = ((item as? ChatBubble)?.config?.threshold ?: return).seconds
        resume(item, seconds)
    }

    override fun resume(item: ChatFlowItem?, secondsLeft: Int) {
        // Cancelling first means the fire runnable is never posted twice. A null item then leaves
        // the timer cancelled.
        cancel()
        this.item = item ?: return
        // For example, 7 seconds left at uptime 10000 ms gives a deadline of 17000 ms. Multiplying
        // by the Long 1000L keeps large second counts from overflowing Int.
        endsAt = SystemClock.uptimeMillis() + secondsLeft * 1000L
        handler.postAtTime(fire, endsAt)
    }

    /**
     * Starts over from the bubble's full threshold, not from what was left. With no pending item,
     * start(null) returns and nothing happens.
     */
    override fun restart() = start(item)

    override fun restart(item: ChatFlowItem) = start(item)

    override fun cancel() {
        handler.removeCallbacks(fire)
        item = null
    }

    /**
     * Rounds up to whole seconds: 1500 ms remaining gives (1500 + 999) / 1000 = 2, and 1 ms gives
     * 1. A deadline that has already passed clamps to 0.
     */
    override fun secondsLeft(): Int =
        if (item == null) 0 else ((endsAt - SystemClock.uptimeMillis() + 999) / 1000).toInt().coerceAtLeast(0)

    override fun pendingItem() = item
}

/** Tells the flow that a bubble's threshold ran out, as the event THRESHOLD_EVENT with its id. */
class ThresholdCallback(private val flow: ChatFlow) : (ChatFlowItem) -> Unit {
    override fun invoke(item: ChatFlowItem) = flow.onEvent(ChatFlow.FlowEvent(THRESHOLD_EVENT, item.getId()))

    companion object {
        const val THRESHOLD_EVENT = "THRESHOLD_EVENT"
    }
}

object ItemUtils {
    /** Keeps the script order and drops items whose id came earlier (a group added twice). */
    @JvmStatic
    fun arrange(items: MutableList<ChatFlowItem>) {
        val ids = HashSet<String>()
        // HashSet.add returns false for an id already seen, so retainAll keeps only the first item
        // per id. For example, ids a, b, a, c become a, b, c.
        items.retainAll { ids.add(it.getId()) }
    }

    /**
     * A trigger with a null value matches any event of the same name. Otherwise the values must be
     * equal by equals().
     */
    @JvmStatic
    fun matches(trigger: ChatFlowItem.PendingEvent, event: ChatFlow.FlowEvent) =
        trigger.name == event.name && (trigger.value == null || trigger.value == event.value)
}

/** Source of a chat's items: the first ones, and the groups that actions add. */
interface ItemProvider {
    fun initialItems(): List<ChatFlowItem>
    fun itemsForGroup(id: String): List<ChatFlowItem>
}

/**
 * Reads a chat script: {"items": [...], "itemGroups": {"name": [...]}}. Each item has a "type",
 * an "id" and optionally "appearAfter" (integer resource name of its delay), "pendingEvent"
 * ({"name", "value", "skippable"}) and "analytics" ({"type": "log"|"user", "name", "params",
 * "dynamicParams", "flush"}).
 */
class ItemSourceProvider(private val script: JSONObject) : ItemProvider {

    /**
     * A missing "items" array yields an empty list.
     */
    override fun initialItems() = parse(script.optJSONArray("items"))

    /**
     * Unlike initialItems, a missing "itemGroups" object or an unknown group name throws
     * JSONException.
     */
    override fun itemsForGroup(id: String) = parse(script.getJSONObject("itemGroups").getJSONArray(id))

    private fun parse(array: JSONArray?): List<ChatFlowItem> =
        (0 until (array?.length() ?: 0)).map { parseItem(array!!.getJSONObject(it)) }

    private fun parseItem(json: JSONObject): ChatFlowItem {
        val id = json.getString("id")
        // optString returns an empty string for an absent key, so ifEmpty maps both absent and
        // empty values to null. Every optional string below uses the same pattern.
        val after = json.optString("appearAfter").ifEmpty { null }
        val event = json.optJSONObject("pendingEvent")?.let {
            // The value is kept as raw JSON and later compared with equals. An explicit JSON null
            // arrives from opt as JSONObject.NULL rather than null, so it does not act as a
            // wildcard. skippable defaults to false.
            ChatFlowItem.PendingEvent(it.getString("name"), it.opt("value"), it.optBoolean("skippable"))
        }
        val analytics = analytics(json.optJSONObject("analytics"))
        // Types are matched exactly. An unknown type throws, which fails the whole list being
        // parsed.
        return when (val type = json.getString("type")) {
            "typing" -> IndicatorItem(id, after, event, analytics)
            "bubble" -> ChatBubble(
                id, after, event, analytics, json.getString("text"), json.optString("avatar").ifEmpty { null },
                json.optBoolean("showBadge"), json.optString("lottie").ifEmpty { null }?.let { ChatBubble.BubbleActions(it) },
                json.optBoolean("hasVideo"),
                json.optJSONObject("threshold")?.let {
                    ChatBubble.Config(ChatBubble.Threshold(it.getInt("seconds"), it.optString("eventName").ifEmpty { null }))
                }
            )
            "image" -> ToggleItem(id, after, event, analytics, json.getString("text"), json.getString("image"), json.optBoolean("hasVideo"))
            "video" -> VideoBubble(id, after, event, analytics, json.getString("resourceName"))
            "replayableVideo" -> ReplayableVideoBubble(
                id, after, event, analytics, json.getString("resourceName"), analytics(json.optJSONObject("replayAnalytics"))
            )
            "reply" -> ReplyItem(id, after, event, analytics, json.optString("text"))
            "section" -> ChatMessageItem(id, after, event, analytics, json.getString("text"))
            "icon" -> Icon(id, after, event, analytics, json.getString("image"))
            "buttons" -> {
                val buttons = json.getJSONArray("buttons")
                // Each button needs a title and an "action" object; a missing one throws.
                ButtonItem(id, after, event, analytics, (0 until buttons.length()).map {
                    val button = buttons.getJSONObject(it)
                    ButtonItem.Button(button.getString("title"), action(button.getJSONObject("action")))
                })
            }
            "freeText" -> FreeTextItem(
                id, after, event, analytics, json.optString("hint").ifEmpty { null },
                json.optString("inputKey").ifEmpty { null }, analytics(json.optJSONObject("submitAnalytics"))
            )
            "link" -> LinkItem(id, after, event, analytics, json.getString("link"))
            "flag" -> FlaggedItem(id, after, event, analytics, json.optBoolean("hasVideo"))
            "headless" -> {
                val options = json.getJSONObject("options")
                // Every key of "options" becomes a map entry pointing to the action parsed from
                // its value.
                HeadlessButton(id, after, event, analytics, options.keys().asSequence().associateWith { action(options.getJSONObject(it)) })
            }
            "timer" -> TimerButton(
                id, after, event, analytics, json.getString("singularTitle"), json.getString("pluralTitle"),
                json.getString("clickableTitle"), action(json.getJSONObject("action"))
            )
            else -> throw IllegalArgumentException("Unknown chat item type: $type")
        }
    }

    /**
     * Every field of an action is optional, so an empty action object parses to an ActionResult of
     * nulls.
     */
    private fun action(json: JSONObject) = ActionResult(
        json.optJSONArray("addGroups")?.let { groups -> (0 until groups.length()).map { groups.getString(it) } },
        json.optString("jumpTo").ifEmpty { null },
        json.optString("link").ifEmpty { null },
        analytics(json.optJSONObject("analytics")),
        json.optString("trigger").ifEmpty { null }
    )

    /**
     * A null object gives null analytics. Any type other than "user", including a missing one,
     * becomes TYPE_LOG, while "name" is required.
     */
    private fun analytics(json: JSONObject?) = json?.let {
        ChatFlowItem.Analytics(
            if (it.optString("type") == "user") ChatFlowItem.AnalyticsDataType.TYPE_USER else ChatFlowItem.AnalyticsDataType.TYPE_LOG,
            it.getString("name"), it.optJSONObject("params"), it.optJSONObject("dynamicParams"), it.optBoolean("flush")
        )
    }
}
