// Stand-in for the analytics SDK's client instance: identifies the user and registers the
// super-properties that go with every event; events are recorded by its EventTracker.
package unnamed;

import android.content.Context;

import java.util.Map;

public class AnalyticsSession implements AnalyticsHost {
    public final EventTracker tracker;

    public AnalyticsSession(Context context) {
        tracker = new EventTracker(new PropertyStore(context.getSharedPreferences("analytics", Context.MODE_PRIVATE)));
    }

    public void identify(String distinctId) {
        tracker.distinctId = distinctId;
    }

    public void registerProperties(Map<String, Object> properties) {
        PropertyStore store = tracker.persistence;
        synchronized (store.lock) {
            store.getProperties().putAll(properties);
            store.saveProperties();
        }
    }
}
