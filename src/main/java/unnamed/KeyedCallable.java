package unnamed;

import java.util.concurrent.Callable;

public final class KeyedCallable implements Callable {

    public final MeasurementBinder service;
    public final String key;

    @Override
    public final Object call() {
        // Starts the service before its storage is read for the key.
        this.service.measurementService.ensureStarted();
        return this.service.measurementService.getStorage().readValue(this.key);
    }

    public KeyedCallable(MeasurementBinder service, String key) {
        this.service = service;
        this.key = key;
    }
}
