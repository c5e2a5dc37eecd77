// Stand-in for com.google.android.gms.measurement.internal.zzkg, one user property
// (play-services-measurement, not served): `f` its name and one value of `i` (string), `h` (long) or
// `k` (double).
package com.google.android.gms.measurement.internal;

public final class zzkg {
    public String f;
    public Long h;
    public String i;
    public Double k;

    /** The property's value: its string, else its long, else its double; null when it has none. */
    public Object u0() {
        return i != null ? i : h != null ? (Object) h : k;
    }
}
