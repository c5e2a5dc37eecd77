package com.google.android.gms.internal.auth;

import android.app.PendingIntent;

/** Stand-in for Play services auth's internal zzah (not served): the values PendingIntentCreator reads. */
public final class zzah {
    public final String text;
    public final PendingIntent pendingIntent;

    public zzah(String text, PendingIntent pendingIntent) {
        this.text = text;
        this.pendingIntent = pendingIntent;
    }
}
