/*
 * Abstract base for sound settings screens that holds the preferences, analytics and an optional
 * callback. Constructing it seeds the "Sound" preference to true when it is unset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SoundSettingsController {

    public interface SoundSettingsCallback {
        void onConfirm();

        void onEvent(String name, String value);
    }

    public SoundSettingsCallback callback;
    public final PreferencesStore preferences;
    public final AnalyticsLogger analytics;

    public SoundSettingsController(PreferencesStore preferences, AnalyticsLogger analytics) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.preferences = preferences;
        this.analytics = analytics;
        // The default is written only when the key is absent, so a stored false is kept. apply()
        // saves asynchronously.
        if (!preferences.sharedPreferences.contains("Sound")) {
            preferences.sharedPreferences.edit().putBoolean("Sound", true).apply();
        }
    }
}
