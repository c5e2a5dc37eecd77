package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's results of an order: {"status": 0, "pendingCount": n, "finished": false,
 * "createdAt": millis, "patchResults": [...], "diagnosis": {...}}. Status 0 is a good reply;
 * pendingCount is the patches still being read.
 */
public final class ResultsData {
    public final int status;
    public final int pendingCount;
    public final boolean finished;
    public final Long createdAt;
    public final List<PatchResultParser> patchResults;

    public ResultsData(int status, int pendingCount, boolean finished, Long createdAt, List<PatchResultParser> patchResults) {
        this.status = status;
        this.pendingCount = pendingCount;
        this.finished = finished;
        this.createdAt = createdAt;
        this.patchResults = patchResults;
    }

    public static ResultsData fromJson(JSONObject json) throws JSONException {
        List<PatchResultParser> results = new ArrayList<>();
        JSONArray array = json.optJSONArray("patchResults");
        for (int i = 0; array != null && i < array.length(); i++) {
            results.add(PatchResultParser.parse(array.getJSONObject(i)));
        }
        return new ResultsData(json.optInt("status"), json.optInt("pendingCount"), json.optBoolean("finished"),
                json.has("createdAt") ? json.getLong("createdAt") : null, results);
    }

    /** A failed request: its HTTP status, or -1 without one. */
    public static ResultsData failed(int statusCode) {
        return new ResultsData(statusCode != 0 ? statusCode : -1, 0, false, null, Collections.<PatchResultParser>emptyList());
    }

    public int getStatus() {
        return status;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public boolean isFinished() {
        return finished;
    }
}
