/*
 * Runs one measurement request for a MeasurementBinder. After checking that the shared service is
 * initialized, it resolves app info from the request's app id and passes both to the service. The
 * update or change handler is chosen by whether the request's property value is null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class ServiceUpdateRunnable implements Runnable {
    public final zzaa request;
    public final MeasurementBinder owner;

    public ServiceUpdateRunnable(final MeasurementBinder owner, final zzaa request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        // Runs first on every path, before any lookup or handler call.
        owner.service.checkInitialized();
        // The outcome of request.property.getValue() picks the handler: null goes to handleUpdate, anything
        // else to handleChange.
        if (this.request.property.getValue() == null) {
            MeasurementService measurementService = owner.service;
            zzaa request = this.request;
            Objects.requireNonNull(measurementService);
            zzp info = measurementService.lookupInfo(request.appId);
            // If lookupInfo finds nothing for request.appId, the request is dropped without error.
            if (info != null) {
                measurementService.handleUpdate(request, info);
                return;
            }
            return;
        }
        // This branch mirrors the null-value branch and differs only in calling handleChange. Here
        // too, no info for the app id means the request is dropped silently.
        MeasurementService measurementService = owner.service;
        zzaa request = this.request;
        Objects.requireNonNull(measurementService);
        zzp info = measurementService.lookupInfo(request.appId);
        if (info != null) {
            measurementService.handleChange(request, info);
        }
    }
}
