// Stand-in for the service side of Play services measurement (play-services-measurement, not served):
// it keeps each app's consent, metadata and conditional user properties, and records the events,
// consent changes and upload responses it is handed, as the analytics service behind it isn't rebuilt.
// Below: MeasurementBinder (the service's entry for calls), EventListener/EventRunnable (error events),
// MeasurementComponent (a part of the service) and MeasurementUtils.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class MeasurementService {
    public final ServiceContainer host;
    public final Supplier<DiagnosticLogger> helper;
    public final Map<String, zzp> apps = new ConcurrentHashMap<>();
    public final Map<String, zzaa> conditionalProperties = new ConcurrentHashMap<>();
    public final List<zzp> consentChanges = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, ConsentSettings> consent = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    public MeasurementService(ServiceContainer host) {
        this.host = host;
        this.helper = host::getLog;
    }

    public Executor getExecutor() {
        return host.getScheduler()::post;
    }

    public PersistedState getStorage() {
        return host.getPersistedState();
    }

    public void ensureStarted() { initialized = true; }
    public void ensureInitialized() { initialized = true; }
    public void checkReady() { checkInitialized(); }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Measurement service is not initialized");
        }
    }

    public ConsentSettings getConsentSettings(String packageName) {
        ConsentSettings settings = consent.get(packageName);
        return settings != null ? settings : ConsentSettings.fromString(null);
    }

    public void setConsentSettings(String packageName, ConsentSettings settings) {
        consent.put(packageName, settings);
    }

    public void handleConsentChange(zzp metadata) {
        consentChanges.add(metadata);
    }

    public zzp lookupInfo(String appId) {
        return apps.get(appId);
    }

    /** A property without a value is cleared. */
    public void handleUpdate(zzaa property, zzp metadata) {
        conditionalProperties.remove(property.appId + "/" + property.property.name);
    }

    public void handleChange(zzaa property, zzp metadata) {
        conditionalProperties.put(property.appId + "/" + property.property.name, property);
    }

    public void logEvent(String appId, String name, Bundle params) {
        received.add(name);
    }

    public void handleResponse(String appId, int status, Throwable error, byte[] body,
            Map<String, List<String>> headers) {
        received.add(status);
    }

    /** Takes an upload's response. */
    public interface ResponseCallback {
        void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
    }
}

/** The service's entry for the calls a client makes. */
final class MeasurementBinder {
    final MeasurementService service, measurementService;

    MeasurementBinder(MeasurementService service) {
        this.service = service;
        this.measurementService = service;
    }

    void setConsent(zzp metadata) {
        service.getExecutor().execute(new ConsentUpdateTask(this, metadata));
    }
}

interface EventListener {
    void onEvent(String appId, Bundle params);
}

/** Logs an error event for its app with the service. */
final class EventRunnable implements Runnable {
    private final AppMeasurementListener listener;
    private final String appId;
    private final Bundle params;

    EventRunnable(AppMeasurementListener listener, String appId, Bundle params) {
        this.listener = listener;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
        listener.service.logEvent(appId, "_err", params);
    }
}

/** A part of the service that must be initialized once before use. */
abstract class MeasurementComponent {
    final ServiceContainer host;
    private boolean initialized;

    MeasurementComponent(MeasurementService service) {
        this.host = service.host;
    }

    /** Returns true when the part marks itself initialized later. */
    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!onInitialize()) {
            initialized = true;
        }
    }

    final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

final class MeasurementUtils {
    static MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
