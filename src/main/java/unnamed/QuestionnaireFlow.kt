/*
 * Drives a questionnaire built from JSON. Questions are parsed into an array, stored answers go
 * into a map keyed by question id, and navigation is a stack of visited question indices whose top
 * is the current question. setAnswer stores and formats an answer for the current question and
 * evaluates that question's rules to choose a jump target or an end of the questionnaire. It then
 * fills or clears the answers of skipped questions through rule effects and reports the change to
 * the listener. next and back push and pop the history, and buildState assembles the view of the
 * top question, applying dependencies from other answers each time it runs.
 */
package unnamed

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Not thread safe.
 */
class QuestionnaireFlow @JvmOverloads constructor(
        questionsJson: JSONArray,
        answersJson: JSONObject? = null,
        initialHistory: List<Int>? = null,
        dateLocale: Locale = Locale.US
) : QuestionnaireSession {

    /**
     * Receives answer, history and exclusive-option callbacks; it is still null while the init
     * block formats stored answers, so those formatting calls notify no one.
     */
    @JvmField
    var listener: QuestionnaireSession.QuestionnaireListener? = null

    /**
     * Stack of visited question indices whose last element is the current question; every method
     * that calls history.last() needs it to be non-empty.
     */
    @JvmField
    var history: MutableList<Int> = if (initialHistory.isNullOrEmpty()) {
        mutableListOf(0)
    } else {
        // Copied, so later pushes and pops do not change the caller's list.
        initialHistory.toMutableList()
    }

    /**
     * Parsed in JSON order, so a question's position here is the index used by history, jumpIndex
     * and rule targets.
     */
    @JvmField
    var questions: Array<Question> = ArrayList<Question>().also { list ->
        for (i in 0 until questionsJson.length()) {
            list.add(parseQuestion(questionsJson.getJSONObject(i)))
        }
    }.toTypedArray()

    // Index to jump to on next(), or -2 when a rule ends the questionnaire
    @JvmField
    var jumpIndex: Int? = null

    /**
     * Top-level answers keyed by question id; follow-up answers live inside them and are reached
     * only through findAnswer.
     */
    @JvmField
    var answers: MutableMap<String, TextFieldState> = run {
        // Read from json snapshot
        val stored = answersJson?.keys()?.asSequence()?.map {
            // Each snapshot key must match a question id, because the init block looks the
            // question up with !! and throws NullPointerException otherwise.
            it to answersJson.getJSONObject(it).answerFrom()
        }?.toMap() ?: emptyMap()
        stored.toMutableMap()
    }


    override fun setAnswer(answer: TextFieldState?) {
        // The answer always belongs to the question on top of history, never to a question passed
        // in.
        val question = questions[history.last()]
        if (answer != null) {
            // formatAnswer sets answer.value to question.id, so the map key written next is the
            // current question's id.
            formatAnswer(question, answer)
            // key in answers is the id of answer
            answers[answer.value] = answer
        } else {
            answers.remove(question.id)
        }

        // First rule whose condition holds for the current answer
        val rule = question.rules?.firstOrNull { candidate ->
            val ruleAnswer = findAnswer(question.id)
            // The rule input is read back from stored answers, so a cleared answer yields an empty
            // set. Multi-select gives one element per selected key, while date ranges and
            // distribution sliders are joined into one comma-separated element; slider values 30
            // and 70 become the single element "30, 70".
            val input: Set<String> = if (ruleAnswer != null) {
                when (ruleAnswer) {
                    is SingleSelectAnswer -> setOf(ruleAnswer.key)
                    is MultiSelectAnswer -> ruleAnswer.selections.keys
                    is MultilineTextAnswer -> setOf(ruleAnswer.text)
                    is DateRangeAnswer -> setOf(ruleAnswer.answers.values.joinToString(transform = { it.text }))
                    is BooleanAnswer -> setOf(ruleAnswer.key)
                    is TextAnswer -> setOf(ruleAnswer.input)
                    is DatePickerAnswer -> setOf(ruleAnswer.date.toString())
                    is ValueSliderAnswer -> setOf(ruleAnswer.sliderValue.toString())
                    is DistributionSlidersAnswer -> setOf(ruleAnswer.selection.values.joinToString(transform = { it.sliderValue.toString() }))
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                emptySet()
            }
            // Only the first matching rule is used; later rules are not evaluated once one holds.
            candidate.operator.predicate(input, candidate.value)
        }

        var jumpTarget: Int? = null

        val action = rule?.action
        val actionType = action?.type
        if (rule != null && action != null && actionType != null) {
            // Branches on the enum ordinal; any ordinal other than 0 or 1 leaves jumpTarget null,
            // so next() advances by one.
            when (actionType.ordinal) {
                // Jump to the question named by the action
                0 -> {
                    // indexOfFirst gives -1 when no question has the target id.
                    val target = questions.indexOfFirst { it.id == action.targetId }
                    // Passing true makes applyEffects notify the listener for each skipped
                    // question whose answer it changes.
                    applyEffects(question, rule, target, true)
                    jumpTarget = target
                }
                // End the questionnaire
                1 -> {
                    // Using questions.size as the bound makes every question after the current one
                    // count as skipped; false suppresses per-question notifications, leaving only
                    // the one at the end of setAnswer.
                    applyEffects(question, rule, questions.size, false)
                    jumpTarget = -2
                }
            }
        }

        // Overwritten on every call, so an answer that no longer matches any rule drops a jump set
        // by an earlier answer.
        jumpIndex = jumpTarget

        // canProceed runs after jumpIndex is updated, so an end rule can already enable finishing.
        listener?.onAnswersChanged(canProceed(), serializeAnswers(answers))
    }

    fun answerWithId(id: String, answer: TextFieldState?): TextFieldState? =
            if (answer?.value != id) null else answer

    // Runs each dependency against its answer; stops at the first one that has no answer
    fun applyDependencies(target: Any, dependencies: List<Dependency>?) {
        if (dependencies != null) {
            for (dependency in dependencies) {
                val answer = findAnswer(dependency.questionId) ?: return
                // The operator changes target in place; buildState calls this on every build, so
                // the question reflects the answers stored at that moment.
                dependency.operator.effect(target, answer, dependency.value)
            }
        }
    }

    // Looks up an answer by id, also among the follow-up answers of other answers
    fun findAnswer(id: String?): TextFieldState? {
        var answer: TextFieldState? = null
        if (id != null) {
            // A direct hit in the map wins. Otherwise each top-level answer is checked for a
            // follow-up whose value equals id, one level deep, stopping at the first match in map
            // iteration order. Follow-ups carry their own question id in value because
            // formatAnswer sets it there.
            if (answers[id] != null) {
                answer = answers[id]
            } else {
                for (entry in answers.entries) {
                    // Text, multiline and date-range answers hold no follow-ups, so they never
                    // match here.
                    answer = when (val value = entry.value) {
                        is DistributionSlidersAnswer -> answerWithId(id, value.elaboratingAnswer)
                        is BooleanAnswer -> answerWithId(id, value.subAnswer)
                        is DatePickerAnswer -> answerWithId(id, value.elaboratingAnswer)
                        is ValueSliderAnswer -> answerWithId(id, value.subAnswer)
                        is SingleSelectAnswer -> answerWithId(id, value.subAnswer)
                        is MultiSelectAnswer -> value.selections.values.firstOrNull {
                            it.answer?.value == id
                        }?.answer
                        else -> null
                    }
                    if (answer != null) {
                        break
                    }
                }
            }
        }
        return answer
    }

    fun applyEffects(source: Question, rule: Rule, jumpTarget: Int, all: Boolean) {
        // Only indices strictly between the current question and jumpTarget are touched. From
        // index 2, a jump to 5 processes 3 and 4; a backward jump or a jump to the next question
        // leaves the range empty.
        for (i in history.last() + 1 until jumpTarget) {
            val id = questions[i].id
            var changed = false
            rule.effects?.find {
                it.targetId == id
            }?.let { effect ->
                // A cleared source answer leaves COPY nothing to give; the target is then cleared below.
                val answer = effect.operator.transform(answers[source.id], effect.value) as TextFieldState? ?: return@let
                // The transformed answer is stored under the skipped question's id, not under the
                // source question's id.
                answer.value = effect.targetId

                // Insert answer into backing storage map
                answers[answer.value] = answer
                changed = true
            }

            // A skipped question without a usable effect loses any stored answer, and counts as
            // changed only if an answer existed.
            if (!changed) {
                changed = answers.remove(id) != null
            }

            if (changed && all) {
                // Dispatch backing storage change
                listener?.onAnswersChanged(canProceed(), serializeAnswers(answers))
            }
        }

    }

    override fun next(): QuestionnaireSession.State? {
        // Navigation is blocked when the current answer selects an exclusive or forced option, or
        // when a rule has ended the questionnaire; null then signals that nothing moved.
        val exclusive = hasExclusiveOption()
        var state: QuestionnaireSession.State? = null
        if (!exclusive && !hasForcedOption() && !isEndJump()) {
            val current = history.last()
            // A pending rule jump overrides the default step to the next index.
            history.add(jumpIndex ?: (current + 1))
            listener?.onHistoryChanged(history.toList())
            // Cleared after use so the jump applies once; setAnswer sets it again when the new
            // question is answered.
            jumpIndex = null
            state = buildState()
        }
        return state
    }

    override fun back(): QuestionnaireSession.State {
        history.removeAt(history.lastIndex)
        listener?.onHistoryChanged(history.toList())
        // Any pending jump is discarded, so from the restored question next() steps by one until
        // that question is answered again.
        jumpIndex = null
        return buildState()
    }

    // True at the end of the questionnaire unless an exclusive option is selected,
    // or whenever a forced option is selected
    fun canProceed(): Boolean =
            (isEndJump() || buildState().question.isTerminal || history.last() == questions.size - 1) &&
                    !hasExclusiveOption() || hasForcedOption()

    fun hasExclusiveOption(): Boolean {
        // Reads the stored answer of the current question. Only boolean and single-select answers
        // are checked, and an option key missing from the question gives false; the question's
        // type must match the answer's type or the cast throws.
        val state = buildState()
        val current = state.question
        val answer = state.answer
        if (answer is BooleanAnswer) {
            return (current as BooleanQuestion).options[answer.key]?.exclusive ?: false
        }
        if (answer is SingleSelectAnswer) {
            return (current as SingleSelect).options[answer.key]?.exclusive ?: false
        }
        return false
    }

    fun hasForcedOption(): Boolean {
        // Mirrors hasExclusiveOption but reads the forced flag, which canProceed lets override the
        // end condition.
        val state = buildState()
        val current = state.question
        val answer = state.answer
        if (answer is BooleanAnswer) {
            return (current as BooleanQuestion).options[answer.key]?.forced ?: false
        }
        if (answer is SingleSelectAnswer) {
            return (current as SingleSelect).options[answer.key]?.forced ?: false
        }
        return false
    }

    fun isEndJump(): Boolean {
        return jumpIndex == -2 // jump index for END_JUMP
    }

    override fun buildState(): QuestionnaireSession.State = QuestionnaireSession.State().also { state ->
        val index = history.last()
        // Dependencies are applied to the shared question objects in place on every build, so
        // earlier states see the same changes.
        state.question = questions[index].also { q ->
            when (q) {
                is DatePickerQuestion -> applyDependencies(q, q.dependencies)
                is DistributionSlidersQuestion -> {
                    q.sliders.values.forEach { slider ->
                        applyDependencies(slider, slider.dependencies)
                        slider.reference?.let { reference ->
                            val answer = findAnswer(reference.questionId)
                            if (answer is MultiSelectAnswer) {
                                answer.selections.values.firstOrNull { it.key == reference.optionKey }
                            }
                        }
                    }
                }
            }
        }
        state.index = index
        state.first = state.index == 0
        // True at the final index, at a terminal question, or after an end rule; with 10
        // questions, index 9 is last.
        state.last = state.index == questions.size - 1
                || state.question.isTerminal
                || isEndJump()
        state.total = questions.size
        // Only the top-level stored answer is set here, looked up by the current question's id.
        state.answer = answers[state.question.id]

        if (history.size == 1) {
            // No previous question
            return@also
        }

        // Reads the previous question's answer text
        questions[history[history.lastIndex - 1]].let { q ->
            val previousAnswer = answers[q.id]
            previousAnswer?.hint
        }
    }

    init {
        // Assigned before the stored answers are formatted below.
        formatLocale = dateLocale

        // Property initializers above have already run, so questions and answers are filled; each
        // stored answer gets its hint and value before any public call.
        answers.forEach { answer ->
            val question = questions.find {
                it.id == answer.key
            }

            formatAnswer(question!!, answer.value)
        }
    }

    // Store the readable answer text, including follow-up answers, in TextFieldState.hint
    fun formatAnswer(question: Question, answer: TextFieldState) {
        // Setting value first is what keys answers and follow-ups by question id; the recursive
        // calls below do the same for each follow-up with its own question.
        answer.value = question.id
        val formatted = when (answer) {
            is TextAnswer -> answer.displayText //Simple text answer
            is MultilineTextAnswer -> answer.text //multiline text answer

            is DistributionSlidersAnswer -> { // Distribution sliders answer
                // Slider values are sorted by their slider's order, with nulls first, and
                // labelled. Slider A of order 2 at 30 and slider B of order 1 at 70 give "B: 70,
                // A: 30", with " - " and the follow-up hint appended when a follow-up exists.
                question as DistributionSlidersQuestion
                val subAnswer = answer.elaboratingAnswer
                if (subAnswer != null) {
                    formatAnswer(question.followUp?.question!!, subAnswer)
                }
                //Sort slider values by their order, each with its slider's label, then the follow-up
                answer.selection.values.sortedWith(compareBy { question.sliders[it.sliderKey]?.order }).joinToString(
                    transform = { item ->
                        "${question.sliders[item.sliderKey]?.label ?: question.label}: ${item.sliderValue}"
                    }
                ) + (subAnswer?.let { " - ${it.hint}" } ?: "")
            }

            is DatePickerAnswer -> { // Simple date picker answer
                question as DatePickerQuestion
                val subAnswer = answer.elaboratingAnswer
                // With a follow-up whose title is empty, only its hint is shown; otherwise the
                // formatted date is prefixed. A null hint falls back to the date alone.
                val combined = if (subAnswer != null) {
                    formatAnswer(question.followUp?.question!!, subAnswer)
                    if (question.followUp!!.title.isEmpty()) {
                        subAnswer.hint
                    } else {
                        "${formatDate(answer.date, "dd MMM yyyy")} - ${subAnswer.hint}"
                    }
                } else {
                    null
                }
                combined ?: formatDate(answer.date, "dd MMM yyyy")
            }

            is DateRangeAnswer -> { //Date Range Answer
                question as DateRangeQuestion
                // Range texts are joined with the default ", " separator in map order.
                answer.answers.map { it.value.text }.joinToString(transform = { it })
            }

            is BooleanAnswer -> { // Single choice answer
                val option = (question as BooleanQuestion).options[answer.key]
                        ?: throw IllegalStateException("Can't find option")
                // Exclusive options are announced during formatting, so the listener hears of them
                // each time this answer is formatted while a listener is set.
                if (option.exclusive) listener?.onExclusiveOptionSelected()
                // Format inner edit text answer(s)
                val choiceAnswer = answer.subAnswer
                if (choiceAnswer != null) {
                    val followUp = option.followUp
                    val followUpQuestion = followUp?.question
                    // A sub-answer without a follow-up question is not formatted, and the plain
                    // option label is shown.
                    val line = if (followUp != null && followUpQuestion != null) {
                        formatAnswer(followUpQuestion, choiceAnswer)
                        if (followUp.title.isEmpty()) {
                            choiceAnswer.hint
                        } else {
                            "${option.label} - ${choiceAnswer.hint}"
                        }
                    } else {
                        null
                    }
                    line ?: option.label
                } else {
                    option.label // No inner answer
                }
            }

            is SingleSelectAnswer -> { // Simple Choice answer(s)
                val option = (question as SingleSelect).options[answer.key]
                        ?: throw IllegalStateException("Can't find option")
                if (option.exclusive) listener?.onExclusiveOptionSelected()
                val optionAnswer = answer.subAnswer
                if (optionAnswer != null) {
                    formatAnswer(
                            question = option.followUp?.question!!,
                            answer = optionAnswer)
                    // An empty follow-up title shows only the sub-answer hint, otherwise "label -
                    // hint"; a null hint falls back to the label.
                    val line = if (option.followUp!!.title.isEmpty()) {
                        optionAnswer.hint
                    } else {
                        "${option.label} - ${optionAnswer.hint}"
                    }
                    line ?: option.label
                } else {
                    option.label
                }
            }

            is MultiSelectAnswer -> { // Complex Choice answer(s)
                question as MultiSelect
                val lines: MutableList<String?> = ArrayList(answer.selections.size)
                answer.selections.forEach { (optionId, selection) ->
                    val option = question.options[optionId]
                            ?: throw IllegalStateException("Can't find option")
                    if (option.exclusive) listener?.onExclusiveOptionSelected()

                    val subAnswer = selection.answer
                    val line = if (subAnswer != null) {
                        formatAnswer(option.followUp?.question!!, subAnswer)
                        val combined = if (option.followUp!!.title.isEmpty()) {
                            // Don't append option value
                            subAnswer.hint
                        } else {
                            "${option.label} - ${subAnswer.hint}"
                        }
                        combined ?: option.label
                    } else {
                        option.label
                    }

                    lines.add(line)
                }

                // Each line gets a " - " prefix and the lines are joined with ", ", so options Red
                // and Blue give " - Red,  - Blue".
                lines.joinToString(transform = { " - $it" })
            }

            is ValueSliderAnswer -> { // Value slider answer
                question as ValueSliderQuestion
                val subAnswer = answer.subAnswer
                // Without a follow-up only the slider value is shown; with one the result is
                // "value - hint".
                if (subAnswer != null) {
                    formatAnswer(question.followUp?.question!!, subAnswer)
                    "${answer.sliderValue} - ${subAnswer.hint}"
                } else {
                    answer.sliderValue.toString()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Parent answers read this hint when they build their own text, which is why each
        // follow-up is formatted before its parent's line.
        answer.hint = formatted
    }
}
