package unnamed

import unnamed.ChatFlowItem.Analytics
import unnamed.ChatFlowItem.PendingEvent

/** Items read from a chat script; the four common values are held here. */
abstract class ScriptItem(
    private val id: String,
    private val appearAfter: String?,
    private val pendingEvent: PendingEvent?,
    private val analytics: Analytics?
) : ChatFlowItem(null) {
    override fun getId() = id
    override fun getAppearAfter() = appearAfter
    override fun getPendingEvent() = pendingEvent
    override fun getAnalytics() = analytics
    override fun toString() = "${javaClass.simpleName}($id)"
}

/** The typing indicator. */
class IndicatorItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)

/** A bot text bubble; with a click action it also plays that Lottie file as progress or badge. */
class ChatBubble(
    id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?,
    @JvmField val text: String,
    @JvmField val avatar: String?,
    @JvmField val showBadge: Boolean,
    @JvmField val clickAction: BubbleActions?,
    @JvmField val hasVideo: Boolean,
    @JvmField val config: Config?
) : ScriptItem(id, appearAfter, pendingEvent, analytics) {
    @JvmField var showAvatar = true
    @JvmField var showName = true

    class BubbleActions(@JvmField val filename: String)
    class Config(@JvmField val threshold: Threshold?)
    /** Restarted by events named eventName; after seconds without one, THRESHOLD_EVENT fires. */
    class Threshold(@JvmField val seconds: Int, @JvmField val eventName: String?)
}

/** A bot bubble with an image under its text. */
class ToggleItem(
    id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?,
    @JvmField val text: String,
    @JvmField val image: String,
    @JvmField val hasVideo: Boolean
) : ScriptItem(id, appearAfter, pendingEvent, analytics) {
    @JvmField var showAvatar = true
}

class VideoBubble(
    id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?,
    @JvmField val resourceName: String
) : ScriptItem(id, appearAfter, pendingEvent, analytics) {
    @JvmField var showAvatar = true
}

class ReplayableVideoBubble(
    id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?,
    @JvmField val resourceName: String,
    @JvmField val replayAnalytics: Analytics?
) : ScriptItem(id, appearAfter, pendingEvent, analytics) {
    @JvmField var showAvatar = true
}

/** The user's side: a choice or the submitted free text. */
class ReplyItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField var text: String) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)

/** A section title between two dividers. */
class ChatMessageItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField val text: String) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)

class Icon(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField val image: String) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)

class ButtonItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField val buttons: List<Button>) :
    ScriptItem(id, appearAfter, pendingEvent, analytics) {
    /** Index of the button the user chose, -1 before. */
    @JvmField var selected = -1

    class Button(@JvmField val title: String, @JvmField val action: ActionResult)
}

class FreeTextItem(
    id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?,
    @JvmField val hint: String?,
    @JvmField val inputKey: String?,
    @JvmField val submitAnalytics: Analytics?
) : ScriptItem(id, appearAfter, pendingEvent, analytics) {
    @JvmField var text: String? = null
}

class LinkItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField val link: String) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)

/** An item not shown in the list, only flagging whether a video goes with it. */
class FlaggedItem(id: String, appearAfter: String?, pendingEvent: PendingEvent?, analytics: Analytics?, @JvmField val hasVideo: Boolean) :
    ScriptItem(id, appearAfter, pendingEvent, analytics)
