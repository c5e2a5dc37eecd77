package unnamed;

/**
 * Performs the owner's delayed work at most once per schedule, reposting itself while ThreadUtils
 * says to defer.
 */
public final class DeferredFlushTask implements Runnable {
    public final DelayedTask owner;
    public final MeasurementRuntime worker;

    public DeferredFlushTask(DelayedTask owner, MeasurementRuntime worker) {
        this.owner = owner;
        this.worker = worker;
    }

    @Override
    public final void run() {
        worker.ensureReady();
        if (ThreadUtils.shouldDefer()) {
            // The scheduled time is left untouched here, so the reposted run still sees the work
            // as pending.
            worker.getScheduler().post(this);
            return;
        }
        // Only a task that was still scheduled is performed once its time is cleared
        boolean pending = owner.scheduledTime != 0L;
        owner.scheduledTime = 0L;
        if (pending) {
            owner.run();
        }
    }
}
