/*
 * Fetches user properties from the remote measurement service for one package and origin, and
 * flattens them into a Bundle of name to value. The finally block always delivers a Bundle to the
 * listener, and that Bundle is empty when there is no service or the remote call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;
import java.util.Objects;

public final class UserPropertiesTask implements Runnable{
    public final ScreenReporter reporter;
    public final String packageName;
    public final boolean includeInternal;
    public final RemoteCallback listener;
    public final String origin;
    public final zzp params;

    @Override
    public final void run() {
        Bundle result = new Bundle();
        try {
            RemoteMeasurementService service = reporter.service;
            // Without a service, the early return still runs the finally block, so the listener
            // gets the empty Bundle.
            if (service == null) {
                reporter.app.logger().error.log("Failed to get user properties; not connected to service", packageName, origin);
                return;
            }
            // A null params throws NullPointerException, which is not caught here; the finally
            // block still delivers the empty Bundle.
            Objects.requireNonNull(params, "null reference");

            List<zzkg> properties = service.getUserProperties(packageName, origin, includeInternal, params);
            Bundle propertiesBundle = new Bundle();
            if (properties != null) {
                // A string value takes precedence over a long, and a long over a double; a
                // property with none of them is omitted. A repeated name overwrites the earlier
                // entry.
                for (zzkg property : properties) {
                    String stringValue = property.stringValue;
                    if (stringValue != null) {
                        propertiesBundle.putString(property.name, stringValue);
                    } else {
                        Long longValue = property.longValue;
                        if (longValue != null) {
                            propertiesBundle.putLong(property.name, longValue);
                        } else {
                            Double doubleValue = property.doubleValue;
                            if (doubleValue != null) {
                                propertiesBundle.putDouble(property.name, doubleValue.doubleValue());
                            }
                        }
                    }
                }
            }

            // result switches to the filled Bundle only after the remote call returned.
            result = propertiesBundle;
            reporter.connectToService();
        } catch (RemoteException e) {
            // The listener still receives the empty Bundle created at the start.
            reporter.app.logger().error.log("Failed to get user properties; remote exception", packageName, e);
        } finally {
            reporter.app.getUtils().deliverResult(listener, result);
        }
    }

    public UserPropertiesTask(ScreenReporter reporter, String packageName, String origin, zzp params, boolean includeInternal, RemoteCallback listener) {
        this.reporter = reporter;
        this.packageName = packageName;
        this.origin = origin;
        this.params = params;
        this.includeInternal = includeInternal;
        this.listener = listener;
    }
}
