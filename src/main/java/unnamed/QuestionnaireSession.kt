package unnamed

import org.json.JSONObject

/** A questionnaire being answered, one question at a time. */
interface QuestionnaireSession {
    fun setAnswer(answer: TextFieldState?)
    fun next(): State?
    fun back(): State
    fun buildState(): State

    /** Where the user is: the question shown, its place, and its stored answer. */
    class State {
        lateinit var question: Question
        @JvmField var index = 0
        @JvmField var first = false
        @JvmField var last = false
        @JvmField var total = 0
        @JvmField var answer: TextFieldState? = null
    }

    interface QuestionnaireListener {
        fun onAnswersChanged(canProceed: Boolean, answers: JSONObject) {}
        fun onHistoryChanged(history: List<Int>) = onIndexesSelected(history)
        fun onExclusiveOptionSelected() {}
        fun onIndexesSelected(indexes: List<Int>)
        fun onDealBreakerReached()
        fun onQuestionnaireDone(success: Boolean, answers: JSONObject)
    }
}
