// Stand-in for the Play services measurement client task base and its host (play-services-measurement,
// not served): a task keeps the time it was made and runs its body on the host's thread; the host
// holds the parts the tasks call.
package unnamed;

public abstract class MeasurementTask implements Runnable {
    public final long timestamp;
    final AppMeasurementHost host;

    public MeasurementTask(AppMeasurementHost host, boolean reportErrors) {
        this.host = host;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            host.adExposureTracker.service.getLog().error.log("Measurement task failed", e);
        }
    }
}

final class AppMeasurementHost {
    final ExposureTracker adExposureTracker;
    final ActionDispatcher dispatcher;

    AppMeasurementHost(ServiceContainer runtime) {
        this.adExposureTracker = runtime.exposureTracker;
        this.dispatcher = runtime.getEventManager();
    }
}
