// Stand-in for com.google.android.gms.measurement.internal.zzkg, one user property
// (play-services-measurement, not served): its name and one value: a string, a long or a double.
package com.google.android.gms.measurement.internal;

public final class zzkg {
    public String name;
    public Long longValue;
    public String stringValue;
    public Double doubleValue;

    /** The property's value: its string, else its long, else its double; null when it has none. */
    public Object getValue() {
        return stringValue != null ? stringValue : longValue != null ? (Object) longValue : doubleValue;
    }
}
