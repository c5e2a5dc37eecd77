// Stand-in for the analytics SDK's event tracker: instead of sending events to the analytics
// service, it records them (with the super-properties, the user id and timed durations) in
// `queue`, and moves them to `sent` on flush.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    public final PropertyStore persistence;
    public final List<JSONObject> queue = new ArrayList<>();
    public final List<JSONObject> sent = new ArrayList<>();
    public boolean optedOut;
    public String distinctId;
    private final Map<String, Long> timedEvents = new HashMap<>();

    public EventTracker(PropertyStore persistence) {
        this.persistence = persistence;
    }

    public boolean hasOptedOut() {
        return optedOut;
    }

    public synchronized void track(String eventName, JSONObject properties, boolean automatic) {
        JSONObject event = new JSONObject();
        try {
            JSONObject all = new JSONObject();
            synchronized (persistence.lock) {
                for (Map.Entry<String, Object> entry : persistence.getProperties().entrySet()) {
                    all.put(entry.getKey(), entry.getValue());
                }
            }
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    all.put(key, properties.get(key));
                }
            }
            Long start = timedEvents.remove(eventName);
            if (start != null) {
                all.put("duration", (System.currentTimeMillis() - start) / 1000.0);
            }
            all.put("distinct_id", distinctId);
            event.put("event", eventName);
            event.put("properties", all);
            event.put("automatic", automatic);
        } catch (JSONException ignored) {
            // every value comes from a JSONObject or a plain map of JSON values
        }
        queue.add(event);
    }

    public void trackEvent(String eventName) {
        track(eventName, null, false);
    }

    /** Starts timing an event: its next track() carries the seconds since as "duration". */
    public synchronized void timeEvent(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void flush() {
        sent.addAll(queue);
        queue.clear();
    }
}
