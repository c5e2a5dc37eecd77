// Stand-in for the Play services measurement config (play-services-measurement, not served): reads a
// flag for an app, the app's own value (from `source`, the per-app config the service was sent) before
// the flag's process-wide value.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementConfig {
    public final Source source = new Source();
    public boolean engagementTracking = true, strictScreenMode;
    private final String appId;

    MeasurementConfig(String appId) {
        this.appId = appId;
    }

    public String getId() {
        return appId;
    }

    public boolean getBoolean(String appId, ConfigFlag<Boolean> flag) {
        String value = appId == null ? null : source.getValue(appId, flag.key);
        return flag.get(value == null || value.isEmpty() ? null : Boolean.valueOf("1".equals(value)));
    }

    public long getLong(String appId, ConfigFlag<Long> flag) {
        String value = appId == null ? null : source.getValue(appId, flag.key);
        try {
            return flag.get(value == null || value.isEmpty() ? null : Long.valueOf(value));
        } catch (NumberFormatException e) {
            return flag.get(null);
        }
    }

    public boolean tracksEngagement() {
        return engagementTracking;
    }

    public boolean isStrictScreenMode() {
        return strictScreenMode;
    }

    /** Per-app values, by app id and flag key. */
    public static final class Source {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public String getValue(String appId, String key) {
            return values.get(appId + "/" + key);
        }
    }
}
