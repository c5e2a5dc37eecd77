package com.google.android.gms.internal.auth;

/** Stand-in for Play services auth's internal zzaf (not served): the values StringBytesCreator reads. */
public final class zzaf {
    public final String text;
    public final byte[] bytes;

    public zzaf(String text, byte[] bytes) {
        this.text = text;
        this.bytes = bytes;
    }
}
