package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

public final class ScreenEngagementTracker {

    public final ResumeHost owner;
    public final DelayedTask timer;
    public long startTime;
    public long lastEventTime;

    /**
     * Both timestamps start at the same elapsed-realtime value, so the first report measures from
     * construction.
     */
    public ScreenEngagementTracker(ResumeHost resumeHost) {
        this.owner = resumeHost;
        this.timer = new EngagementTimer(this, resumeHost.runtime);
        Objects.requireNonNull(this.owner.runtime.clock);
        long now = SystemClock.elapsedRealtime();
        this.startTime = now;
        this.lastEventTime = now;
    }

    public final boolean recordEngagement(boolean force, boolean firstRun, long now) {
        this.owner.checkOnWorkerThread();
        this.owner.checkInitialized();
        FlagPreload.ensureLoaded();
        // With this flag on, the stored wall-clock engagement timestamp is updated only while the
        // runtime is enabled. With it off, it is always updated.
        if (owner.runtime.config.getBoolean(null, FlagDefinitions.ENGAGEMENT_REQUIRES_ENABLED)) {
            if (owner.runtime.isEnabled()) {
                LongSetting timestamp = owner.runtime.storage().engagementTimestamp;
                Objects.requireNonNull(owner.runtime.clock);
                timestamp.set(System.currentTimeMillis());
            }
        } else {
            LongSetting timestamp = owner.runtime.storage().engagementTimestamp;
            Objects.requireNonNull(owner.runtime.clock);
            timestamp.set(System.currentTimeMillis());
        }
        // now is on the same clock as startTime. For example, now 5000 and startTime 4400 give 600 ms,
        // which is dropped unless force is set.
        long engagedMillis = now - this.startTime;
        if (!force && engagedMillis < 1000) {
            this.owner.runtime.logger().verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(engagedMillis));
            return false;
        }
        // Unless firstRun is set, the reported time counts from the last sent event, and lastEventTime
        // moves to now.
        if (!firstRun) {
            engagedMillis = now - this.lastEventTime;
            this.lastEventTime = now;
        }
        this.owner.runtime.logger().verbose.log("Recording user engagement, ms", Long.valueOf(engagedMillis));
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagedMillis);
        boolean strict = owner.runtime.config.isStrictScreenMode();
        ScreenInfoWriter.write(owner.runtime.screens().getCurrentScreen(!strict), bundle, true);
        // With SKIP_FIRST_RUN_ENGAGEMENT off, a firstRun event is tagged "_fr"=1. With it on, firstRun events
        // are not logged at all, but the timestamps and timer below still reset.
        if (!this.owner.runtime.config.getBoolean(null, FlagDefinitions.SKIP_FIRST_RUN_ENGAGEMENT) && firstRun) {
            bundle.putLong("_fr", 1L);
        }
        if (!this.owner.runtime.config.getBoolean(null, FlagDefinitions.SKIP_FIRST_RUN_ENGAGEMENT) || !firstRun) {
            this.owner.runtime.events().logEvent("auto", "_e", bundle);
        }
        // startTime resets and the timer restarts one hour (3,600,000 ms) ahead whether or not the
        // event was logged.
        this.startTime = now;
        this.timer.cancel();
        this.timer.schedule(3600000L);
        return true;
    }

}
