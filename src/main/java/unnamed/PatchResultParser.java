package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One patch of the dipstick with its reading: {"patch": "ACR", "value": "30", "kind": "NEGATIVE"}.
 * The value is one of the range values of the patch's ranged result.
 */
public final class PatchResultParser {
    public enum ResultKind {
        POSITIVE,
        NEGATIVE,
        IRRELEVANT
    }

    public final String patch;
    public final String value;
    public final ResultKind kind;

    public PatchResultParser(String patch, String value, ResultKind kind) {
        this.patch = patch;
        this.value = value;
        this.kind = kind;
    }

    public static PatchResultParser parse(JSONObject json) throws JSONException {
        return new PatchResultParser(json.getString("patch"), json.getString("value"),
                ResultKind.valueOf(json.getString("kind")));
    }
}
