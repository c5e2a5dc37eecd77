package com.google.android.gms.flags.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Access to play-services-flags' package-private provider (zzk) that opens the flags'
 * SharedPreferences, for the copy of the flags' preferences holder (SharedPreferencesHolder).
 */
public final class FlagsAccess {
    private FlagsAccess() {
    }

    public static Callable<SharedPreferences> preferencesProvider(Context context) {
        return new zzk(context);
    }
}
