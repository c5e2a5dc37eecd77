/*
 * Turns questionnaire JSON into typed question objects, along with the rules, effects and
 * dependencies that link questions to one another. parseQuestion reads "type" and, for most types,
 * builds a JsonQuestion subclass whose constructor reads the shared parts: key, title, rules,
 * options, explanation and button. Forms, date ranges and multi-selects go to Java classes, built
 * by formFrom or directly. Follow-ups call parseQuestion again, so questions can nest.
 * RuleOperator tests a set of answer values, EffectOperator produces an answer for another
 * question, and DependencyOperator changes a date picker's or slider's limit from another
 * question's answer.
 */
package unnamed

import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker
import org.json.JSONArray
import org.json.JSONObject

/** QuestionnaireFlow names the rule and the multi-select question by their short names. */
typealias Rule = NextQuestionRule
typealias MultiSelect = MultiSelectQuestion
/** A date range is asked as a form of two fields (start and end); its answer is the form's. */
typealias DateRangeQuestion = Form
typealias DateRangeAnswer = FormAnswers

/**
 * One question of a questionnaire. Java subclasses (Form, MultiSelectQuestion) give the accessors;
 * the rest is read from the question's JSON by [parseQuestion].
 */
abstract class Question(marker: DefaultConstructorMarker?) : java.io.Serializable {
    abstract fun getKey(): String
    abstract fun getIcon(): String?
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String?
    abstract fun getNextQuestionRules(): List<NextQuestionRule>?
    abstract fun getTerminating(): Boolean

    /**
     * JsonQuestion overwrites all four fields in its init block. Other subclasses start with no
     * explanation, no options, RADIO style and no button unless they set them.
     */
    @JvmField var explanation: Explanation? = null
    @JvmField var options: Map<String, QuestionOption> = emptyMap()
    @JvmField var style: QuestionStyle = QuestionStyle.RADIO
    @JvmField var nextButton: NextButton? = null

    /**
     * These are worked out from the abstract getters on every read and hold no state of their own.
     */
    val id: String get() = getKey()
    val label: String get() = getTitle()
    val rules: List<NextQuestionRule>? get() = getNextQuestionRules()
    val isTerminal: Boolean get() = getTerminating()
}

/** How the rows of a select question react: RADIO answers on the tap, CHECKBOX waits for Next. */
enum class QuestionStyle { RADIO, CHECKBOX, BUTTONS }

/**
 * LIST is the only layout, and parseQuestion always passes it for multiSelect.
 */
enum class QuestionLayout { LIST }

class Explanation(@JvmField val title: String?, @JvmField val text: String) : java.io.Serializable

class NextButton(@JvmField val visible: Boolean, @JvmField val text: String) : java.io.Serializable

/**
 * The question is null when the follow-up JSON has no "question" object.
 */
class FollowUp(@JvmField val title: String, @JvmField val question: Question?) : java.io.Serializable

/**
 * optionsFrom always passes null for both colors.
 */
class QuestionOption(
    @JvmField val key: String,
    @JvmField val label: String,
    @JvmField val exclusive: Boolean,
    @JvmField val forced: Boolean,
    @JvmField val followUp: FollowUp?,
    @JvmField val fillTextColor: Int?,
    @JvmField val backgroundColor: Int?
) : java.io.Serializable

/** The answer's values are tested against [value]; a match runs [action] and its [effects]. */
class NextQuestionRule(
    @JvmField val operator: RuleOperator,
    @JvmField val value: String?,
    @JvmField val action: RuleAction?,
    @JvmField val effects: List<Effect>?
) : java.io.Serializable

enum class ActionType { JUMP, END }

/**
 * targetId is null when "target" is absent or empty, because rulesFrom maps an empty string to
 * null.
 */
class RuleAction(@JvmField val type: ActionType?, @JvmField val targetId: String?) : java.io.Serializable

/**
 * Example: for the answer values {"a","b"} and value "a", CONTAINS is true and NOT_CONTAINS is
 * false. ANY and EMPTY ignore value and only test whether the set has any elements.
 */
enum class RuleOperator {
    CONTAINS { override fun predicate(input: Set<String>, value: String?) = value in input },
    NOT_CONTAINS { override fun predicate(input: Set<String>, value: String?) = value !in input },
    ANY { override fun predicate(input: Set<String>, value: String?) = input.isNotEmpty() },
    EMPTY { override fun predicate(input: Set<String>, value: String?) = input.isEmpty() };

    abstract fun predicate(input: Set<String>, value: String?): Boolean
}

/**
 * Answers a question that a rule skips: COPY gives it the source answer (none when the source is
 * unanswered), SET the text value.
 */
class Effect(@JvmField val targetId: String, @JvmField val operator: EffectOperator, @JvmField val value: String?) : java.io.Serializable

/**
 * COPY gives null when the source question has no answer. SET ignores the answer and wraps value,
 * turning null into empty text.
 */
enum class EffectOperator {
    COPY { override fun transform(answer: TextFieldState?, value: String?): Any? = answer?.let { answerJson(it).answerFrom() } },
    SET { override fun transform(answer: TextFieldState?, value: String?): Any = TextAnswer(value ?: "") };

    abstract fun transform(answer: TextFieldState?, value: String?): Any?
}

/** Limits a question or slider by another question's answer. */
class Dependency(@JvmField val questionId: String, @JvmField val operator: DependencyOperator, @JvmField val value: String?)

/**
 * effect changes the target only when both the target and the answer have the types its branch
 * tests for. Any other pair is left unchanged.
 */
enum class DependencyOperator {
    /** The date may not be before the answered date. */
    MIN_DATE {
        override fun effect(target: Any, answer: TextFieldState, value: String?) {
            // This overwrites any earlier minimum, so the last dependency applied wins.
            if (target is DatePickerQuestion && answer is DatePickerAnswer) target.minDate = answer.date
        }
    },
    /** The slider may not go above the answered value. */
    MAX_VALUE {
        override fun effect(target: Any, answer: TextFieldState, value: String?) {
            // The answered value replaces max whether it is higher or lower. For example, an
            // answer of 40 makes a slider's max 40 even when the JSON gave 100.
            if (target is Slider && answer is ValueSliderAnswer) target.max = answer.sliderValue
        }
    };

    abstract fun effect(target: Any, answer: TextFieldState, value: String?)
}

/** The parts every question reads from its JSON. */
open class JsonQuestion(json: JSONObject) : Question(null) {
    /**
     * "key" is required: getString throws JSONException when it is missing. The other fields use
     * opt reads, which default to "" or false, so these getters never return null.
     */
    private val key = json.getString("key")
    private val title = json.optString("title")
    private val icon = json.optString("icon")
    private val subtitle = json.optString("subtitle")
    private val terminating = json.optBoolean("terminating")
    /**
     * An absent "rules" array gives an empty list, not null.
     */
    private val nextRules = rulesFrom(json.optJSONArray("rules"))

    init {
        explanation = explanationFrom(json)
        nextButton = buttonFrom(json)
        options = optionsFrom(json.optJSONArray("options"))
        // Any style other than "checkbox" gives RADIO, including an absent or unknown style, so
        // BUTTONS is never chosen here.
        style = if (json.optString("style") == "checkbox") QuestionStyle.CHECKBOX else QuestionStyle.RADIO
    }

    override fun getKey(): String = key
    override fun getIcon(): String = icon
    override fun getTitle(): String = title
    override fun getSubtitle(): String = subtitle
    override fun getNextQuestionRules() = nextRules
    override fun getTerminating() = terminating
}

class SingleSelect(json: JSONObject) : JsonQuestion(json)

class BooleanQuestion(json: JSONObject) : JsonQuestion(json)

class TextQuestion(json: JSONObject) : JsonQuestion(json) {
    /**
     * This is false when "multiline" is absent.
     */
    @JvmField val multiline = json.optBoolean("multiline")
}

class DatePickerQuestion(json: JSONObject) : JsonQuestion(json) {
    @JvmField val dependencies = dependenciesFrom(json.optJSONArray("dependencies"))
    @JvmField val followUp = followUpFrom(json.optJSONObject("followUp"))
    /**
     * It starts unset and is filled by DependencyOperator.MIN_DATE from another question's date
     * answer.
     */
    @JvmField var minDate: Date? = null
}

class ValueSliderQuestion(json: JSONObject) : JsonQuestion(json) {
    @JvmField val min = json.optInt("min")
    /**
     * min defaults to 0 and max to 10 when absent.
     */
    @JvmField val max = json.optInt("max", 10)
    @JvmField val followUp = followUpFrom(json.optJSONObject("followUp"))
}

class Reference(@JvmField val questionId: String, @JvmField val optionKey: String)

/**
 * max is a var because MAX_VALUE overwrites it. The JSON default of 100 is only its starting
 * value.
 */
class Slider(
    @JvmField val key: String, @JvmField val label: String, @JvmField val order: Int, @JvmField var max: Int,
    @JvmField val dependencies: List<Dependency>?, @JvmField val reference: Reference?
)

class DistributionSlidersQuestion(json: JSONObject) : JsonQuestion(json) {
    @JvmField val followUp = followUpFrom(json.optJSONObject("followUp"))
    /**
     * The map follows the JSON order of the sliders. If two sliders share a key, the later one
     * replaces the earlier in the map.
     */
    @JvmField val sliders: Map<String, Slider> = objects(json.optJSONArray("sliders")).associate {
        it.getString("key") to Slider(
            it.getString("key"), it.optString("label"), it.optInt("order"), it.optInt("max", 100),
            dependenciesFrom(it.optJSONArray("dependencies")),
            it.optJSONObject("reference")?.let { r -> Reference(r.getString("questionId"), r.getString("optionKey")) }
        )
    }
}

/**
 * A null array gives an empty range, so array!! is never reached for null. An element that is not
 * an object throws JSONException.
 */
private fun objects(array: JSONArray?): List<JSONObject> =
    (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }

/**
 * A missing or empty title becomes null, but "text" is required.
 */
private fun explanationFrom(json: JSONObject) =
    json.optJSONObject("explanation")?.let { Explanation(it.optString("title").ifEmpty { null }, it.getString("text")) }

/**
 * A button that gives no "visible" is shown.
 */
private fun buttonFrom(json: JSONObject) =
    json.optJSONObject("button")?.let { NextButton(it.optBoolean("visible", true), it.optString("text")) }

private fun followUpFrom(json: JSONObject?) =
    json?.let { FollowUp(it.optString("title"), it.optJSONObject("question")?.let(::parseQuestion)) }

/**
 * Keys must be present, and a duplicate key keeps the last option.
 */
private fun optionsFrom(array: JSONArray?): Map<String, QuestionOption> = objects(array).associate {
    it.getString("key") to QuestionOption(
        it.getString("key"), it.getString("label"), it.optBoolean("exclusive"), it.optBoolean("forced"),
        followUpFrom(it.optJSONObject("followUp")), null, null
    )
}

/**
 * The operator name is upper-cased before valueOf, so "min_date" matches MIN_DATE, while "minDate"
 * becomes "MINDATE" and throws IllegalArgumentException. An absent value is "", not null.
 */
private fun dependenciesFrom(array: JSONArray?) = objects(array).map {
    Dependency(it.getString("questionId"), DependencyOperator.valueOf(it.getString("operator").uppercase()), it.optString("value"))
}

/**
 * A rule's empty value becomes null, which CONTAINS then tests as membership of null. By contrast,
 * each effect's value stays "" when absent.
 */
private fun rulesFrom(array: JSONArray?) = objects(array).map { rule ->
    NextQuestionRule(
        RuleOperator.valueOf(rule.getString("operator").uppercase()),
        rule.optString("value").ifEmpty { null },
        rule.optJSONObject("action")?.let { RuleAction(ActionType.valueOf(it.getString("type").uppercase()), it.optString("target").ifEmpty { null }) },
        objects(rule.optJSONArray("effects")).map {
            // The effect's target question id is read from "target", not "targetId".
            Effect(it.getString("target"), EffectOperator.valueOf(it.getString("operator").uppercase()), it.optString("value"))
        }
    )
}

/** A form's fields: id, hint, prefix, "multiline", keyboard and the local checks. */
private fun formFrom(json: JSONObject): Form {
    // A LinkedHashMap keeps the fields in JSON order. A repeated id replaces the earlier field's
    // value but keeps its original position.
    val fields = LinkedHashMap<String, Form.FormField>()
    for (field in objects(json.optJSONArray("fields"))) {
        val checks = field.optJSONObject("validation")
        // This gives null when the field has no "validation" object or that object lacks the named
        // check. A present check needs both "value" and "errorDescription".
        fun check(name: String) = checks?.optJSONObject(name)?.let { Form.LocalValidationItem(it.getString("value"), it.getString("errorDescription")) }
        // An absent keyboardType is looked up as "DEFAULT". An unknown name throws
        // IllegalArgumentException from valueOf.
        fields[field.getString("id")] = Form.FormField(
            field.getString("id"), if (field.optBoolean("multiline")) Form.FieldStyle.MULTI_LINE else Form.FieldStyle.SINGLE_LINE,
            field.optString("hint"), field.optString("prefix").ifEmpty { null },
            Form.KeyboardType.valueOf(field.optString("keyboardType", "default").uppercase()),
            checks?.let { Form.LocalValidation(check("minLength"), check("maxLength"), check("regex")) }
        )
    }
    // mandatory defaults to true. A remoteValidation object without "params" gets an empty
    // JSONObject instead of null.
    return Form(
        json.getString("key"), json.optString("tag"), json.optString("icon"), json.optString("title"), json.optString("subtitle"),
        explanationFrom(json), json.optBoolean("mandatory", true), json.optBoolean("terminating"), buttonFrom(json),
        rulesFrom(json.optJSONArray("rules")), fields,
        json.optJSONObject("remoteValidation")?.let { Form.RemoteValidation(it.optJSONObject("params") ?: JSONObject()) }
    )
}

/** Builds a question from its JSON by its "type". */
fun parseQuestion(json: JSONObject): Question = when (val type = json.getString("type")) {
    "singleSelect" -> SingleSelect(json)
    "boolean" -> BooleanQuestion(json)
    "text" -> TextQuestion(json)
    "datePicker" -> DatePickerQuestion(json)
    "valueSlider" -> ValueSliderQuestion(json)
    "distributionSliders" -> DistributionSlidersQuestion(json)
    "form", "dateRange" -> formFrom(json)
    "multiSelect" -> MultiSelectQuestion(
        json.getString("key"), json.optString("tag"), json.optString("icon"), json.optString("title"), json.optString("subtitle"),
        explanationFrom(json), json.optBoolean("mandatory", true), json.optBoolean("terminating"), buttonFrom(json),
        rulesFrom(json.optJSONArray("rules")), QuestionLayout.LIST, QuestionStyle.CHECKBOX,
        json.optInt("min", 1), json.optInt("max", Int.MAX_VALUE), optionsFrom(json.optJSONArray("options"))
    )
    else -> throw IllegalArgumentException("Unknown question type: $type")
}
