/*
 * Fetches an app instance id from a remote measurement service and stores it in both a cached and
 * a persisted slot. If the consent flag is on and analytics storage is denied, it clears both
 * slots instead. Whatever path is taken, including an early return or a remote failure, the
 * finally block sends the id to the callback, and that id is null unless the remote call returned
 * one.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class AppInstanceIdTask implements Runnable {
    public final zzp metadata;
    public final RemoteCallback callback;
    public final ScreenReporter owner;

    public AppInstanceIdTask(ScreenReporter owner, zzp metadata, RemoteCallback callback) {
        this.owner = owner;
        this.metadata = metadata;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            ThreadGuard.check();
            // The request goes ahead when the consent flag is off, or when it is on and analytics
            // storage is allowed.
            if (!owner.container.config.getBoolean(null, FlagDefinitions.consentFlag)
                    || owner.container.getPersistedState().getConsentSettings().isAnalyticsStorageAllowed()) {
                RemoteMeasurementService client = owner.service;
                // With no bound service the method returns here, but the finally block still sends
                // null to the callback.
                if (client == null) {
                    owner.container.getLog().error.log("Failed to get app instance id");
                    return;
                }
                // A null metadata throws NullPointerException, which is not caught here, though the
                // callback still receives null.
                Objects.requireNonNull(metadata, "null reference");
                appInstanceId = client.getAppInstanceId(metadata);
                // A null id leaves the cached and persisted values as they were; it does not clear
                // them.
                if (appInstanceId != null) {
                    owner.container.getEventManager().cachedAppInstanceId.set(appInstanceId);
                    owner.container.getPersistedState().appInstanceId.set(appInstanceId);
                }
                owner.recordActivity();
            } else {
                owner.container.getLog().debug.log("Analytics storage consent denied; will not get app instance id");
                // Both the cached and the persisted copies are cleared, so neither keeps an id
                // while consent is denied.
                owner.container.getEventManager().cachedAppInstanceId.set(null);
                owner.container.getPersistedState().appInstanceId.set(null);
            }
        } catch (RemoteException e) {
            // A remote failure is only logged, and appInstanceId is still null here because the
            // call did not return.
            owner.container.getLog().error.log("Failed to get app instance id", e);
        } finally {
            // the callback always receives a result, null on failure
            owner.container.getUtils().sendString(callback, appInstanceId);
        }
    }
}
