package unnamed

import org.json.JSONObject

/**
 * Base of the new chat's items (the old chat's ChatItemAdapter has its own ChatItem). The marker
 * argument of the constructor is unused.
 */
abstract class ChatFlowItem(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    /** Place in a run of bot items, set by the chat screen for grouping. */
    @JvmField var state = State.SINGLE

    abstract fun getId(): String
    /** Name of the integer resource holding the delay before the item appears. */
    abstract fun getAppearAfter(): String?
    abstract fun getPendingEvent(): PendingEvent?
    abstract fun getAnalytics(): Analytics?

    enum class State { SINGLE, FIRST, MIDDLE, MIDDLE_REPLACING, LAST }

    /** An item with a pending event waits for a matching FlowEvent (same name, and value if given). */
    data class PendingEvent(@JvmField val name: String, @JvmField val value: Any?, @JvmField val skippable: Boolean)

    data class Analytics(
        @JvmField val type: AnalyticsDataType,
        @JvmField val name: String,
        @JvmField val params: JSONObject?,
        @JvmField val dynamicParams: JSONObject?,
        @JvmField val flush: Boolean
    )

    enum class AnalyticsDataType { TYPE_LOG, TYPE_USER }
}

/** What a button does: add item groups, jump, open a link, log, hand a trigger to the listener. */
data class ActionResult(
    val addGroups: List<String>?,
    val jumpTo: String?,
    val link: String?,
    val analytics: ChatFlowItem.Analytics?,
    val trigger: String?
)
