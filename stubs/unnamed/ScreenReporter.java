// Stand-in for the Play services measurement service client (play-services-measurement, not served):
// it holds the connection to the measurement service, runs queued calls once connected and keeps the
// time of the last call. Connecting gives the in-process RemoteMeasurementService stand-in. Below:
// BundleTask and GetUserPropertiesRunnable, two of the calls it runs.
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ScreenReporter extends Initializable {
    public final ServiceContainer runtime, app;
    public volatile RemoteMeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public final List<Object> dispatched = new ArrayList<>();
    public long lastActivity;

    ScreenReporter(ServiceContainer container) {
        super(container);
        this.runtime = container;
        this.app = container;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public void checkOnWorkerThread() {
        container.getScheduler().checkOnWorkerThread();
    }

    /** The metadata sent with each call: this package and the stored consent. */
    public zzp getAppMetadata(boolean withDetails) {
        String packageName = container.context.getPackageName();
        return new zzp(packageName, container.config.getId(), null, null, 0L, 0L, null, container.isEnabled(),
                false, Integer.MIN_VALUE, null, 0L, 0L, 0, true, false, null, null, 0L, null, null,
                container.getPersistedState().getConsentSettings().toString());
    }

    /** Runs the call now when connected, else queues it and connects. */
    public void enqueue(Runnable call) {
        checkOnWorkerThread();
        if (service != null) {
            call.run();
            return;
        }
        pending.add(call);
        connectToService();
    }

    public void connectToService() {
        checkOnWorkerThread();
        if (service == null) {
            service = new RemoteMeasurementService();
            List<Runnable> calls = new ArrayList<>(pending);
            pending.clear();
            for (Runnable call : calls) {
                call.run();
            }
        }
        recordActivity();
    }

    /** Hands the service what was kept for it; with nothing kept there is nothing to send. */
    public void dispatch(RemoteMeasurementService service, Object data, zzp metadata) {
        if (data != null) {
            dispatched.add(data);
        }
    }

    public void recordActivity() {
        lastActivity = container.clock.elapsedRealtime();
    }

    public static void onServiceDisconnected(ScreenReporter reporter, ComponentName name) {
        reporter.checkOnWorkerThread();
        if (reporter.service != null) {
            reporter.service = null;
            reporter.container.getLog().verbose.log("Disconnected from device MeasurementService", name);
            reporter.connectToService();
        }
    }
}

/** Has the service bundle an event and hands the bytes to the caller. */
final class BundleTask implements Runnable {
    private final ScreenReporter reporter;
    private final zzas event;
    private final String appId;
    private final RemoteCallback callback;

    BundleTask(ScreenReporter reporter, zzas event, String appId, RemoteCallback callback) {
        this.reporter = reporter;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        byte[] bytes = new byte[0];
        try {
            RemoteMeasurementService service = reporter.service;
            if (service == null) {
                reporter.runtime.getLog().error.log("Discarding data. Failed to send event to service to bundle");
            } else {
                bytes = service.bundleEvent(event, appId);
                reporter.recordActivity();
            }
        } catch (RemoteException e) {
            reporter.runtime.getLog().error.log("Failed to send event to the service to bundle", e);
        } finally {
            reporter.host.packageHelper().sendBytes(callback, bytes);
        }
    }
}

/** Fetches an app's user properties into `result` and wakes whoever waits on it. */
final class GetUserPropertiesRunnable implements Runnable {
    private final ScreenReporter reporter;
    private final AtomicReference<Object> result;
    private final String appId, name;
    private final zzp metadata;

    @SuppressWarnings("unchecked")
    GetUserPropertiesRunnable(ScreenReporter reporter, AtomicReference result, String appId, String name, zzp metadata) {
        this.reporter = reporter;
        this.result = result;
        this.appId = appId;
        this.name = name;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                RemoteMeasurementService service = reporter.service;
                if (service == null) {
                    reporter.runtime.getLog().error.log("Failed to get user properties; not connected to service");
                    return;
                }
                result.set(service.getUserProperties(appId, name, false, metadata));
                reporter.recordActivity();
            } catch (RemoteException e) {
                reporter.runtime.getLog().error.log("Failed to get user properties", e);
            } finally {
                result.notify();
            }
        }
    }
}
