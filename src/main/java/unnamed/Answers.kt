/*
 * Converts questionnaire answers to and from JSON. Each answer class fixes a type string through
 * AnswerBase. answerJson writes that type, the class's own fields, any follow-up answer nested
 * under "answer", and the readable text. answerFrom dispatches on the type to rebuild the matching
 * object, recursing through AnswerParser for follow-ups, and does not read the readable text back.
 * serializeAnswers keys each answer's JSON by question id.
 */
@file:JvmName("Answers")

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/** The locale that [formatDate] writes dates in; QuestionnaireFlow sets it. */
var formatLocale: Locale = Locale.US

/**
 * A new SimpleDateFormat is made on each call, so no formatter instance is shared between calls. A
 * change to formatLocale applies from the next call on.
 */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, formatLocale).format(date)

/** The answer base's one member set: value (question id), hint (readable text) and type. */
abstract class AnswerBase(private val kind: String) : TextFieldState() {
    // The constructors of the subclasses never set this, so it stays null until setValue is
    // called.
    private var questionId: String? = null
    private var readable: String? = null
    override fun getValue(): String? = questionId
    override fun setValue(value: String?) { questionId = value }
    override fun getHint(): String? = readable
    override fun setHint(hint: String?) { readable = hint }
    override fun getType(): String = kind
}

class SingleSelectAnswer(@JvmField val key: String, @JvmField val subAnswer: TextFieldState?) : AnswerBase("singleSelect")

class BooleanAnswer(@JvmField val key: String, @JvmField val subAnswer: TextFieldState?) : AnswerBase("boolean")

class MultiSelectAnswer(@JvmField val selections: Map<String, SelectionAnswer.SelectedOption>) : AnswerBase("multiSelect")

class TextAnswer(@JvmField val input: String) : AnswerBase("text") {
    val displayText: String get() = input
}

class MultilineTextAnswer(@JvmField val text: String) : AnswerBase("multilineText")

class ValueSliderAnswer(@JvmField val sliderValue: Int, @JvmField val subAnswer: TextFieldState?) : AnswerBase("valueSlider")

/** What the select dialog hands back: the rows chosen, and a follow-up answer kept from before. */
class SelectionAnswer(@JvmField val selected: List<SelectableRowData>, @JvmField val followUp: TextFieldState?) : AnswerBase("selection") {
    /**
     * One chosen option of a multi-select, with its own follow-up answer or null.
     */
    class SelectedOption(@JvmField val key: String, @JvmField val answer: TextFieldState?)
}

/**
 * parseAnswer and answerFrom call each other, so the recursion goes as deep as the JSON nesting. A
 * missing or non-object "answer" gives null.
 */
object AnswerParser {
    /** The follow-up answer that an answer or a selection holds under "answer", if any. */
    @JvmStatic
    fun parseAnswer(json: JSONObject): TextFieldState? = json.optJSONObject("answer")?.answerFrom()
}

/** Reads an answer back from its JSON (see [answerJson]). */
fun JSONObject.answerFrom(): TextFieldState {
    // The follow-up is looked up for every type. The text, multilineText, multiSelect and form
    // branches do not use it.
    val sub = AnswerParser.parseAnswer(this)
    // getString throws JSONException when "type" is absent. A type not listed below throws
    // IllegalArgumentException.
    return when (val type = getString("type")) {
        "singleSelect" -> SingleSelectAnswer(getString("option"), sub)
        "boolean" -> BooleanAnswer(getString("option"), sub)
        "multiSelect" -> MultiSelectAnswer(LinkedHashMap<String, SelectionAnswer.SelectedOption>().also { map ->
            val handler = OptionSelectionHandler(map)
            // Each option object is passed to OptionSelectionHandler, which was given the
            // LinkedHashMap, so entries keep the JSON array's order.
            val options = getJSONArray("options")
            for (i in 0 until options.length()) handler.invoke(options.getJSONObject(i))
        })
        "text" -> TextAnswer(getString("input"))
        "multilineText" -> MultilineTextAnswer(getString("text"))
        "valueSlider" -> ValueSliderAnswer(getInt("value"), sub)
        "datePicker" -> DatePickerAnswer(Date(getLong("date")), sub)
        "distributionSliders" -> DistributionSlidersAnswer(getJSONObject("values").let { values ->
            values.keys().asSequence().associateWith { DistributionSlidersAnswer.Selection(it, values.getInt(it)) }
        }, sub)
        "form" -> FormAnswers(getJSONArray("fields").let { fields ->
            (0 until fields.length()).map { fields.getJSONObject(it) }.associate {
                // If a field id appears twice, only its last text is kept, because associate
                // overwrites earlier keys.
                it.getString("id") to FormAnswers.FormAnswer(it.getString("id"), it.getString("text"))
            }
        })
        else -> throw IllegalArgumentException("Unknown answer type: $type")
    }
}

/** An answer as JSON: its "type", its values, and a follow-up answer under "answer". */
fun answerJson(answer: TextFieldState): JSONObject {
    // The type comes from the answer itself; these are the same strings that answerFrom switches
    // on.
    val json = JSONObject().put("type", answer.type)
    // Writes the follow-up under "answer" only when it is present. A null follow-up leaves the key
    // out, which parseAnswer reads back as null.
    fun sub(subAnswer: TextFieldState?) = subAnswer?.let { json.put("answer", answerJson(it)) }
    when (answer) {
        is SingleSelectAnswer -> { json.put("option", answer.key); sub(answer.subAnswer) }
        is BooleanAnswer -> { json.put("option", answer.key); sub(answer.subAnswer) }
        is MultiSelectAnswer -> json.put("options", JSONArray(answer.selections.values.map { selection ->
            JSONObject().put("option", selection.key).also { o -> selection.answer?.let { o.put("answer", answerJson(it)) } }
        }))
        is TextAnswer -> json.put("input", answer.input)
        is MultilineTextAnswer -> json.put("text", answer.text)
        is ValueSliderAnswer -> { json.put("value", answer.sliderValue); sub(answer.subAnswer) }
        is DatePickerAnswer -> { json.put("date", answer.date.time); sub(answer.elaboratingAnswer) }
        is DistributionSlidersAnswer -> {
            // Only the slider values are stored, keyed by selection key. For example, {a:
            // Selection(a, 3)} becomes {"values": {"a": 3}}, and answerFrom rebuilds Selection(a,
            // 3) from the key and value.
            json.put("values", JSONObject(answer.selection.mapValues { it.value.sliderValue }))
            sub(answer.elaboratingAnswer)
        }
        is FormAnswers -> json.put("fields", JSONArray(answer.answers.values.map { JSONObject().put("id", it.id).put("text", it.text) }))
        else -> throw IllegalArgumentException("Unknown answer: $answer")
    }
    // Added for every type, after the type-specific fields.
    answer.hint?.let { json.put("readable", it) }
    return json
}

/** All answers by question id, each with its readable text. */
fun serializeAnswers(answers: Map<String, TextFieldState>): JSONObject =
    JSONObject().also { json -> answers.forEach { (id, answer) -> json.put(id, answerJson(answer)) } }
