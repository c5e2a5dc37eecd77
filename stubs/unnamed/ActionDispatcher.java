// Stand-in for the Play services measurement client front end (play-services-measurement, not
// served): keeps the consent, the current screen and the app instance id, and records the events it
// is given instead of sending them to an analytics service (`events`).
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionDispatcher {
    public final ServiceContainer host, appContext;
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    public final List<Bundle> conditionalUserProperties = Collections.synchronizedList(new ArrayList<>());
    public volatile ConsentSettings consent = ConsentSettings.fromString(null);
    public volatile long consentTimestamp;
    public volatile ListItemSnapshot currentScreen;

    ActionDispatcher(ServiceContainer host) {
        this.host = host;
        this.appContext = host;
    }

    public void logEvent(String origin, String name, Bundle params) {
        events.add(Pair.create(name, params));
        host.getLog().verbose.log("Logging event", origin, name, params);
    }

    public void dispatch(String origin, String name, Bundle params) {
        logEvent(origin, name, params);
    }

    public void setConditionalUserProperty(Bundle property, long creationTimestamp) {
        Bundle copy = new Bundle(property);
        copy.putLong("creation_timestamp", creationTimestamp);
        conditionalUserProperties.add(copy);
    }

    /** Switches collection on or off (null: on); `store` keeps the switch for later runs. */
    public void setEnabled(Boolean enabled, boolean store) {
        boolean on = enabled == null || enabled;
        if (store) {
            host.getPersistedState().enabled.set(on);
        }
        host.getLog().verbose.log("Setting measurement enabled", on);
    }

    public ListItemSnapshot getCurrentScreen(boolean includePending) {
        return currentScreen;
    }

    public void applyConsentSettings(ConsentSettings settings) {
        consent = settings;
    }

    public void storeConsent(ConsentSettings settings) {
        host.getPersistedState().setConsentSettings(settings);
    }

    public void updateTimestamp(long timestamp, boolean force) {
        if (force || timestamp > consentTimestamp) {
            consentTimestamp = timestamp;
        }
    }

    /** Makes the consent current and, when it changes what may be stored, sends it to the service. */
    public static void applyConsent(ActionDispatcher dispatcher, ConsentSettings settings, int priority,
            long timestamp, boolean stored, boolean force) {
        boolean changed = settings.differsFrom(dispatcher.consent);
        dispatcher.applyConsentSettings(settings);
        dispatcher.updateTimestamp(timestamp, force);
        if (changed || force) {
            ScreenReporter reporter = dispatcher.host.screenReporter();
            dispatcher.host.getScheduler().post(() -> reporter.enqueue(
                    new ConsentSettingsTask(reporter, reporter.getAppMetadata(false))));
        }
    }

    public static void dispatchConsent(ActionDispatcher dispatcher, ConsentSettings settings, int priority,
            long window, boolean stored, boolean force) {
        applyConsent(dispatcher, settings, priority, window, stored, force);
    }
}
