@file:JvmMultifileClass
@file:JvmName("ChatUtils")

package unnamed

import org.json.JSONException
import org.json.JSONObject

// Helpers shared by the chat and the app's other parts (with ChatUtils.kt, one ChatUtils class).

/**
 * The results list's row for a "rangedResult" item of chat_input_results: {"patch", "title",
 * "subtitle", "range": [{"value", "displayValue"}], "information": {"text",
 * "collapsedButtonTitle", "expandedButtonTitle"}}, showing the patch's result from results in its
 * kind's color. The information is left out unless withInformation. Throws when the patch has no
 * result or its value is not in the range.
 */
fun createRangedResult(
    item: JSONObject, results: List<@JvmWildcard PatchResultParser>, withInformation: Boolean,
    colors: Map<PatchResultParser.ResultKind, Int>
): RangedResultItem {
    val patch = item.getString("patch")
    val result = results.lastOrNull { it.patch == patch } ?: throw JSONException("No result for $patch")
    val range = item.getJSONArray("range")
    val values = (0 until range.length()).map { range.getJSONObject(it) }
    val resultIndex = values.indexOfFirst { it.getString("value") == result.value }
    if (resultIndex < 0) throw JSONException("Value ${result.value} not in the range of $patch")
    val info = if (withInformation) item.optJSONObject("information") else null
    return RangedResultItem(
        item.getString("title"), item.optString("subtitle").ifEmpty { null }, values.map { it.getString("displayValue") },
        resultIndex, colors.getValue(result.kind),
        info?.let { RangedResult.Information(it.getString("text"), it.getString("collapsedButtonTitle"), it.getString("expandedButtonTitle"), null) }
    )
}
