package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analysis section of an order's chat dependencies: whether the user is eligible to go on
 * without the consent prompt.
 */
public class EligibilityDependency extends SectionCodec.Section {
    public final boolean eligible;

    public EligibilityDependency(boolean eligible) {
        this.eligible = eligible;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("eligible", eligible);
    }
}
