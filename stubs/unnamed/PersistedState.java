// Stand-in for the state Play services measurement keeps in its SharedPreferences
// (play-services-measurement, not served): the settings the copies read and write.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PersistedState {
    final SharedPreferences prefs;
    public final BooleanSetting enabled, resumeFlag;
    public final LongSetting engagementTimestamp;
    public final StringSetting appInstanceId;

    PersistedState(Context context) {
        prefs = context.getSharedPreferences("measurement_state", Context.MODE_PRIVATE);
        enabled = new BooleanSetting("enabled", true);
        resumeFlag = new BooleanSetting("resume_flag", false);
        engagementTimestamp = new LongSetting(prefs, "engagement_timestamp");
        appInstanceId = new StringSetting("app_instance_id");
    }

    public ConsentSettings getConsentSettings() {
        return ConsentSettings.fromString(prefs.getString("consent_settings", null));
    }

    public void setConsentSettings(ConsentSettings settings) {
        prefs.edit().putString("consent_settings", settings.toString()).apply();
    }

    public Object readValue(String key) {
        return prefs.getAll().get(key);
    }

    /** Drops everything stored. */
    public void reset() {
        prefs.edit().clear().apply();
    }

    public final class BooleanSetting {
        private final String key;
        private final boolean defaultValue;

        BooleanSetting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() { return prefs.getBoolean(key, defaultValue); }
        public void set(boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    }

    public final class StringSetting {
        private final String key;

        StringSetting(String key) {
            this.key = key;
        }

        public String get() { return prefs.getString(key, null); }
        public void set(String value) { prefs.edit().putString(key, value).apply(); }
    }
}

/** One long kept in the measurement state. */
final class LongSetting {
    private final SharedPreferences prefs;
    private final String key;

    LongSetting(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() { return prefs.getLong(key, 0L); }
    public void set(long value) { prefs.edit().putLong(key, value).apply(); }
}
