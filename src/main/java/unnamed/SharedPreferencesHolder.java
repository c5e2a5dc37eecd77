/*
 * Lazily creates and caches one process-wide SharedPreferences for flags. Creation and reads
 * happen under a lock on SharedPreferences.class, so concurrent first calls build it only once.
 * Later calls ignore the context they are given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.flags.impl.FlagsAccess;
import com.google.android.gms.internal.flags.zze;

public final class SharedPreferencesHolder {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        SharedPreferences result;
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = zze.zza(FlagsAccess.preferencesProvider(context));
            }
            result = preferences;
        }
        return result;
    }
}
