// Stand-in for com.google.android.gms.measurement.internal.zzaa, a conditional user property sent to
// the measurement service (play-services-measurement, not served): `e` the app id, `g` the property.
package com.google.android.gms.measurement.internal;

public final class zzaa {
    public String e;
    public zzkg g;
}
