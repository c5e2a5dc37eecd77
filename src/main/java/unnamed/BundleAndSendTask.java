/*
 * Decides whether a bundle request can go ahead. It checks Google Play services availability
 * through the package helper's context. If the check fails, the callback gets an empty reply;
 * otherwise a BundleTask is queued with the params, app id and callback.
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzas;

import java.util.Objects;

public final class BundleAndSendTask implements Runnable {
    public final zzas params;
    public final String appId;
    public final RemoteCallback callback;
    public final AppMeasurementDynamiteService service;

    public BundleAndSendTask(AppMeasurementDynamiteService service, RemoteCallback callback, zzas params, String appId) {
        this.service = service;
        this.callback = callback;
        this.params = params;
        this.appId = appId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenReporter screenReporter = this.service.runtime.screenReporter();
        screenReporter.checkOnWorkerThread();
        screenReporter.checkInitialized();
        PackageHelper packageHelper = screenReporter.host.packageHelper();
        // Throws NullPointerException when the reporter's host has no package helper, before its
        // context is read.
        Objects.requireNonNull(packageHelper);
        // In GoogleApiAvailabilityLight a result of 0 means services are available, so every other
        // code takes the early-exit branch.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(packageHelper.host.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            screenReporter.host.logger().warning.log("Not bundling data. Service unavailable or out of date");
            // Even when nothing is bundled, the callback still gets a reply: an empty byte array
            // instead of bundle data.
            screenReporter.host.packageHelper().sendBytes(callback, new byte[0]);
            return;
        }
        screenReporter.enqueue(new BundleTask(screenReporter, params, appId, callback));
    }
}
