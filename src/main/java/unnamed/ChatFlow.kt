/*
 * Declares the contract between a chat script player and its screen. The view pushes user actions
 * and lifecycle calls into ChatFlow, and the flow reports back through ViewCallbacks. Triggers,
 * submitted text and links go to a ChatListener. Progress lives in FlowState, which saveState and
 * restoreState carry across recreation as a Serializable.
 */
package unnamed

import java.io.Serializable

/** A chat script being played: the view drives it and is told of every change. */
interface ChatFlow {
    var viewCallbacks: ViewCallbacks?
    var state: FlowState

    fun addEvents(list: List<FlowEvent>)
    fun advance()
    fun pause()
    fun restoreState(state: Serializable)
    fun toggleSound()
    fun saveState(): Serializable
    fun pressTimer()
    fun selectButton(index: Int)
    fun submitFreeText(userInput: String)
    fun onEvent(event: FlowEvent)
    fun onVideoBubble(replayableVideoBubble: ReplayableVideoBubble)
    fun onRangedResult(rangedResult: RangedResult)

    interface ViewCallbacks {
        fun onStateChanged()
        fun onUserInteraction()
        fun isVideoPlaying(): Boolean
        fun showItem(item: ChatFlowItem, soundOn: Boolean)
    }

    /** Receives what the script hands out: triggers, submitted text and links. */
    interface ChatListener {
        fun onTrigger(triggerName: String, value: Any?)
        /**
         * The default empty bodies make text and links optional for listeners; only onTrigger must
         * be implemented.
         */
        fun onTextSubmitted(key: String, text: String) {}
        fun openLink(link: String) {}
    }

    class FlowState {
        @JvmField var isSoundOn = true
        @JvmField var items: List<ChatFlowItem> = emptyList()
        @JvmField var timerStartedAt: Long = 0
        @JvmField var indexChanged = false
        @JvmField var applyingAction = false
    }

    class FlowEvent(@JvmField val name: String, @JvmField val value: Any?)
}
