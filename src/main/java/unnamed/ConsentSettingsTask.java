/*
 * Runnable that hands consent settings to the owner's remote measurement service and then calls
 * recordActivity on the owner. It logs an error instead when no service is connected or when the
 * remote call throws a RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class ConsentSettingsTask implements Runnable {
    public final zzp settings;
    public final ScreenReporter owner;

    public ConsentSettingsTask(ScreenReporter screenReporter, zzp settings) {
        this.owner = screenReporter;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // The service is read once into a local, so the null check and the remote call use the
        // same reference.
        RemoteMeasurementService service = this.owner.service;
        if (service == null) {
            this.owner.runtime.logger().error.log("Failed to send consent settings to service");
            return;
        }
        try {
            Objects.requireNonNull(this.settings, "null reference");
            service.sendConsentSettings(this.settings);
            this.owner.recordActivity();
        } catch (RemoteException e) {
            this.owner.runtime.logger().error.log("Failed to send consent settings to the service", e);
        }
    }
}
