package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the chat and the app's other parts.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static void applyColor(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * The results list's row for a "rangedResult" item of chat_input_results: {"patch", "title",
     * "subtitle", "range": [{"value", "displayValue"}], "information": {"text",
     * "collapsedButtonTitle", "expandedButtonTitle"}}, showing the patch's result from results in
     * its kind's color. The information is left out unless withInformation. Throws when the patch
     * has no result or its value is not in the range.
     */
    public static RangedResultItem createRangedResult(JSONObject item, List<? extends PatchResultParser> results,
                                                      boolean withInformation, Map<PatchResultParser.ResultKind, Integer> colors)
            throws JSONException {
        String patch = item.getString("patch");
        PatchResultParser result = null;
        for (PatchResultParser candidate : results) {
            if (candidate.patch.equals(patch)) {
                result = candidate;
            }
        }
        if (result == null) {
            throw new JSONException("No result for " + patch);
        }
        JSONArray range = item.getJSONArray("range");
        List<String> values = new ArrayList<>();
        int resultIndex = -1;
        for (int i = 0; i < range.length(); i++) {
            values.add(range.getJSONObject(i).getString("displayValue"));
            if (range.getJSONObject(i).getString("value").equals(result.value)) {
                resultIndex = i;
            }
        }
        if (resultIndex < 0) {
            throw new JSONException("Value " + result.value + " not in the range of " + patch);
        }
        JSONObject info = withInformation ? item.optJSONObject("information") : null;
        return new RangedResultItem(item.getString("title"), item.optString("subtitle", null), values, resultIndex,
                colors.get(result.kind), info == null ? null : new RangedResult.Information(info.getString("text"),
                info.getString("collapsedButtonTitle"), info.getString("expandedButtonTitle"), null));
    }
}
