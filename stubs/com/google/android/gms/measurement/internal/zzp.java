// Stand-in for com.google.android.gms.measurement.internal.zzp, the app metadata that the measurement
// client sends its service with each call (play-services-measurement, not served). Holds the 22 values
// SettingsParcelCreator reads from a parcel, in constructor order; `e` is the package name and `z` the
// consent settings string.
package com.google.android.gms.measurement.internal;

import java.util.List;

public final class zzp {
    public final String e, f, g, h;
    public final long i, j;
    public final String k;
    public final boolean l, m;
    public final long n;
    public final String o;
    public final long p, q;
    public final int r;
    public final boolean s, t;
    public final String u;
    public final Boolean v;
    public final long w;
    public final List<String> x;
    public final String y, z;

    public zzp(String e, String f, String g, String h, long i, long j, String k, boolean l, boolean m,
            long n, String o, long p, long q, int r, boolean s, boolean t, String u, Boolean v, long w,
            List<String> x, String y, String z) {
        this.e = e; this.f = f; this.g = g; this.h = h; this.i = i; this.j = j; this.k = k; this.l = l;
        this.m = m; this.n = n; this.o = o; this.p = p; this.q = q; this.r = r; this.s = s; this.t = t;
        this.u = u; this.v = v; this.w = w; this.x = x; this.y = y; this.z = z;
    }
}
