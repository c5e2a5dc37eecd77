package unnamed;

import org.json.JSONObject;

/** JSON reading helpers of the app's models. */
public final class JsonValues {
    private JsonValues() {
    }

    /** The key's string, or null when it is absent or JSON null. */
    public static String optNullableString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
