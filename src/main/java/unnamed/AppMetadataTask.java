package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Reads app metadata and queues a UserPropertiesTask. That task gets the callback and the
 * sendDetails flag to answer the caller.
 */
public final class AppMetadataTask implements Runnable {
    public final String appId;
    public final String origin;
    public final boolean sendDetails;
    public final RemoteCallback callback;
    public final AppMeasurementDynamiteService service;

    public AppMetadataTask(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteCallback remoteCallback, String str, String str2, boolean z) {
        this.service = appMeasurementDynamiteService;
        this.callback = remoteCallback;
        this.appId = str;
        this.origin = str2;
        this.sendDetails = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenReporter screenReporter = this.service.a.screenReporter();
        RemoteCallback iInterface = this.callback;
        String str = this.appId;
        String str2 = this.origin;
        boolean z = this.sendDetails;
        // Thread and initialization checks must pass before metadata is read.
        screenReporter.checkOnWorkerThread();
        screenReporter.checkInitialized();
        zzp appMetadata = screenReporter.getAppMetadata(false);
        screenReporter.enqueue(new UserPropertiesTask(screenReporter, str, str2, appMetadata, z, iInterface));
    }
}
