// Stand-in for com.google.android.gms.measurement.internal.zzaa, a conditional user property sent to
// the measurement service (play-services-measurement, not served): the app id and the property.
package com.google.android.gms.measurement.internal;

public final class zzaa {
    public String appId;
    public zzkg property;
}
