/*
 * Picks where a Dynamite module loads from: a nonzero first lookup sets zzc to -1. Only when that
 * lookup returns 0 is the second tried, which sets zzc to 1 if nonzero; otherwise zzc stays 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LoaderSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final zzn zza(Context context, String moduleId,
            zzm versions) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.zza = versions.zzb(context, moduleId);
        if (result.zza != 0) {
            result.zzc = -1;
        } else {
            // the remote version is only looked up when there is no local one
            result.zzb = versions.zza(context, moduleId, true);
            if (result.zzb != 0) {
                result.zzc = 1;
            }
        }
        return result;
    }
}
