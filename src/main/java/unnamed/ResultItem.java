package unnamed;

import org.json.JSONObject;

/**
 * One result the server sent back for an order.
 */
public class ResultItem {
    public final JSONObject json;

    public ResultItem(JSONObject json) {
        this.json = json;
    }
}
