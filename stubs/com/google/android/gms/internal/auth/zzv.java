package com.google.android.gms.internal.auth;

/** Stand-in for Play services auth's internal zzv (not served): the string AuthCreator reads. */
public final class zzv {
    public final String value;

    public zzv(String value) {
        this.value = value;
    }
}
