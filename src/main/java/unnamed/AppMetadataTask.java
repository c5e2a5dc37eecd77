/*
 * Builds a user-properties request on the measurement service's side. It takes the service's
 * screen reporter and runs its thread and initialization checks. It then reads the app metadata
 * and queues a UserPropertiesTask that carries the caller's id, origin, details flag and callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

public final class AppMetadataTask implements Runnable {
    public final String appId;
    public final String origin;
    public final boolean sendDetails;
    public final RemoteCallback callback;
    public final AppMeasurementDynamiteService service;

    public AppMetadataTask(AppMeasurementDynamiteService service, RemoteCallback callback, String appId, String origin, boolean sendDetails) {
        this.service = service;
        this.callback = callback;
        this.appId = appId;
        this.origin = origin;
        this.sendDetails = sendDetails;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenReporter screenReporter = this.service.runtime.screenReporter();
        screenReporter.checkOnWorkerThread();
        screenReporter.checkInitialized();
        // The metadata is captured here, before the queued task runs, and is handed to that task
        // together with the constructor's values.
        zzp appMetadata = screenReporter.getAppMetadata(false);
        screenReporter.enqueue(new UserPropertiesTask(screenReporter, appId, origin, appMetadata, sendDetails, callback));
    }
}
