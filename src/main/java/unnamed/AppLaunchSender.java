/*
 * Runnable that sends one app-launch record (zzp) through the owner's remote measurement service.
 * On success it resets the runtime's storage, passes the record to the owner's dispatch and
 * records activity. If the owner has no service, the record is logged as discarded and dropped. A
 * RemoteException from any call skips the steps after it and is logged.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class AppLaunchSender implements Runnable
{
    public final zzp appLaunchData;
    public final ScreenReporter owner;
    
    public AppLaunchSender(final ScreenReporter owner, final zzp appLaunchData) {
        this.owner = owner;
        this.appLaunchData = appLaunchData;
    }
    
    @Override
    public final void run() {
        // Read once into a local, so the null check and every later call use the same service
        // instance.
        final RemoteMeasurementService service = owner.service;
        if (service == null) {
            owner.runtime.getLog().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            Objects.requireNonNull(this.appLaunchData, "null reference");
            service.sendAppLaunch(this.appLaunchData);
            owner.runtime.getStorage().reset();
            owner.dispatch(service, null, this.appLaunchData);
            owner.recordActivity();
        }
        catch (RemoteException ex) {
            owner.runtime.getLog().error.log("Failed to send app launch to the service", ex);
        }
    }
}
