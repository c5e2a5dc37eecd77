/*
 * When run, takes the context of the owner's reporter host and passes
 * ScreenReporter.onServiceDisconnected a ComponentName built from it and the measurement service
 * class name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStartTask implements Runnable {
    public final ServiceConnectionOwner owner;

    public ServiceStartTask(ServiceConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScreenReporter reporter = owner.reporter;
        Context context = reporter.host.context;
        ScreenReporter.onServiceDisconnected(reporter, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
