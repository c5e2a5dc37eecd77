/*
 * Contract for an analytics backend: log named events with JSON properties, set the user id, and
 * flush.
 */
package unnamed;

import org.json.JSONObject;

public interface AnalyticsSink {
    void flush();

    void logEvent(String eventName, JSONObject properties);

    void setUserId(String userId);
}
