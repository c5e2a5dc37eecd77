// Stand-in for the Play services measurement activity-lifecycle component (play-services-measurement,
// not served): it owns the engagement tracker, the resume callback and the session, and runs an
// ActivityResumedTask on the worker when an activity resumes. ResumeSession and EngagementTimer below
// are its parts.
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class ResumeHost extends Initializable {
    public final ServiceContainer runtime;
    public final ScreenEngagementTracker engagementTracker;
    public final Callback resumeCallback = new Callback();
    public final ResumeSession session = new ResumeSession(this);

    public ResumeHost(ServiceContainer runtime) {
        super(runtime);
        this.runtime = runtime;
        this.engagementTracker = new ScreenEngagementTracker(this);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public void onActivityResumed() {
        runtime.getScheduler().post(new ActivityResumedTask(this, SystemClock.elapsedRealtime()));
    }

    public void checkOnWorkerThread() { runtime.getScheduler().checkOnWorkerThread(); }

    /** Counts the resumes it is told of. */
    public static final class Callback {
        public int resumes;

        public void onResume() {
            resumes++;
        }
    }
}

/** Starts a session: keeps its start time and logs the session-start event. */
final class ResumeSession {
    final ResumeHost host;
    long sessionStart;

    ResumeSession(ResumeHost host) {
        this.host = host;
    }

    void startSession(long wallTime, boolean force) {
        sessionStart = wallTime;
        host.runtime.events().logEvent("auto", "_s", new Bundle());
    }
}

/** Reports the engagement of the last hour when its hour is up. */
final class EngagementTimer extends DelayedTask {
    private final ScreenEngagementTracker tracker;

    EngagementTimer(ScreenEngagementTracker tracker, MeasurementRuntime runtime) {
        super(runtime);
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
    }
}
