// Stand-in for the Play services measurement runtime (play-services-measurement, not served): the one
// object per process that holds measurement's config, state, log, worker thread and components, with
// the accessors the copies call.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceContainer implements MeasurementRuntime {
    public final Context context;
    public final MeasurementConfig config, configProvider;
    public final WallClock clock = WallClock.instance;
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final ExposureTracker exposureTracker = new ExposureTracker(this);
    private final DiagnosticLogger log = new DiagnosticLogger();
    private final TaskScheduler scheduler = new TaskScheduler(this);
    private final PersistedState state;
    private final PackageHelper utils;
    private final ActionDispatcher dispatcher;
    private final ScreenReporter reporter;

    public ServiceContainer(Context context) {
        this.context = context;
        config = configProvider = new MeasurementConfig(context.getPackageName());
        state = new PersistedState(context);
        utils = new PackageHelper(this);
        dispatcher = new ActionDispatcher(this);
        reporter = new ScreenReporter(this);
    }

    /** Measurement collection is on unless it was switched off and the switch stored. */
    public boolean isEnabled() {
        return state.enabled.get();
    }

    public DiagnosticLogger logger() { return log; }
    public DiagnosticLogger getLog() { return log; }
    @Override public DiagnosticLogger getLogger() { return log; }
    public PersistedState prefs() { return state; }
    public PersistedState storage() { return state; }
    public PersistedState getStorage() { return state; }
    public PersistedState getPersistedState() { return state; }
    public ActionDispatcher events() { return dispatcher; }
    public ActionDispatcher screens() { return dispatcher; }
    public ActionDispatcher getScreenService() { return dispatcher; }
    public ActionDispatcher getEventManager() { return dispatcher; }
    public PackageHelper getUtils() { return utils; }
    public PackageHelper packageHelper() { return utils; }
    public ScreenReporter screenReporter() { return reporter; }
    public MeasurementConfig config() { return config; }
    @Override public MeasurementConfig getPreferences() { return config; }
    @Override public Context getContext() { return context; }
    @Override public Clock getClock() { return clock; }
    @Override public TaskScheduler getScheduler() { return scheduler; }

    @Override
    public void ensureReady() {
        scheduler.start();
    }
}
