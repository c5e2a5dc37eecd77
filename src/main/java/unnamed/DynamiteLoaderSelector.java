package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

/**
 * Fills a selection result (zzn) from the versions (zzm) and records the outcome in zzc.
 */
public final class DynamiteLoaderSelector implements DynamiteModule.VersionPolicy
{
    @Override
    public final zzn zza(final Context context, final String moduleId, final zzm versions) throws DynamiteModule.LoadingException {
        final zzn result = new zzn();
        // When zzb() returns nonzero, zza() is asked with false; otherwise it is asked with true.
        if ((result.zza = versions.zzb(context, moduleId)) != 0) {
            result.zzb = versions.zza(context, moduleId, false);
        }
        else {
            result.zzb = versions.zza(context, moduleId, true);
        }
        final int localVersion = result.zza;
        if (localVersion == 0 && result.zzb == 0) {
            result.zzc = 0;
        }
        else if (localVersion >= result.zzb) {
            result.zzc = -1;
        }
        else {
            result.zzc = 1;
        }
        return result;
    }
}
