// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
// (play-services-measurement, not served): the client-side entry of measurement, with its runtime.
package com.google.android.gms.measurement.internal;

import unnamed.ServiceContainer;

public class AppMeasurementDynamiteService {
    public ServiceContainer runtime;

    public AppMeasurementDynamiteService(ServiceContainer runtime) {
        this.runtime = runtime;
    }
}
