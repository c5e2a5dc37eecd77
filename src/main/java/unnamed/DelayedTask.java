package unnamed;

import android.os.Handler;

import java.util.Objects;

/**
 * Runs a task after a delay on the main looper; scheduling again cancels the previous post.
 */
public abstract class DelayedTask {
    /**
     * One handler is shared by every task and created lazily on the main looper. It is volatile
     * for the double-checked lock below.
     */
    public static volatile Handler mainHandler;
    public final MeasurementRuntime runtime;
    public final Runnable runnable;
    public volatile long scheduledTime;

    public DelayedTask(MeasurementRuntime runtime) {
        Objects.requireNonNull(runtime, "null reference");
        this.runtime = runtime;
        this.runnable = new DeferredFlushTask(this, runtime);
    }

    /**
     * Runs this task.
     */
    public abstract void run();

    /**
     * Cancels the previous schedule and, for a non-negative duration, restarts it for duration
     * time from now.
     */
    public final void schedule(long duration) {
        // Cancelling first keeps at most one post of runnable pending. A negative duration only
        // cancels.
        cancel();
        if (duration >= 0) {
            Objects.requireNonNull(((WallClock) this.runtime.getClock()));
            // The clock object is only null-checked; the stamp comes from
            // System.currentTimeMillis. cancel() resets it to 0.
            this.scheduledTime = System.currentTimeMillis();
            // A failed post is logged but not retried, and scheduledTime stays set.
            if (!this.getHandler().postDelayed(this.runnable, duration)) {
                this.runtime.getLogger().error.log(
                        "Failed to schedule delayed post. time", duration);
            }
        }
    }

    public final void cancel() {
        this.scheduledTime = 0;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return DelayedTask.mainHandler;
        }
        // The check is repeated under the lock, so concurrent callers create only one handler.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(this.runtime.getContext().getMainLooper());
            }
            return mainHandler;
        }
    }
}
