// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
// (play-services-measurement, not served): the client-side entry of measurement; `a` is its runtime.
package com.google.android.gms.measurement.internal;

import unnamed.ServiceContainer;

public class AppMeasurementDynamiteService {
    public ServiceContainer a;

    public AppMeasurementDynamiteService(ServiceContainer runtime) {
        this.a = runtime;
    }
}
