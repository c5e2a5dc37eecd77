// Stand-in for com.google.android.gms.measurement.internal.zzas, an event handed to the measurement
// service to be bundled (play-services-measurement, not served). The copies pass it on unread.
package com.google.android.gms.measurement.internal;

public final class zzas {
}
