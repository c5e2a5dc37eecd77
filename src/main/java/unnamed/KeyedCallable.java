package unnamed;

import java.util.concurrent.Callable;

/**
 * Reads the stored value for one key after the measurement service has been started.
 */
public final class KeyedCallable implements Callable {

    public final MeasurementBinder binder;
    public final String key;

    @Override
    public final Object call() {
        // Starting the service first means storage is read only once the service is running.
        this.binder.measurementService.ensureStarted();
        return this.binder.measurementService.getStorage().readValue(this.key);
    }

    public KeyedCallable(MeasurementBinder binder, String key) {
        this.binder = binder;
        this.key = key;
    }
}
