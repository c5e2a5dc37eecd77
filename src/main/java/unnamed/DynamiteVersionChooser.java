package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class DynamiteVersionChooser
    implements DynamiteModule.VersionPolicy
{
   @Override
   public final zzn zza( Context context, String moduleId, zzm versions ) throws DynamiteModule.LoadingException
   {
      zzn aresult = new zzn();
      aresult.zza = versions.zzb( context, moduleId );
      aresult.zzb = versions.zza( context, moduleId, true );
      // zzc is 0 only when both values are 0. Otherwise it is -1 when zzb < zza and 1 when zzb >= zza.
      // For example zza=5, zzb=2 gives -1; zza=3, zzb=3 gives 1.
      if ( aresult.zza == 0 )
      {
         if ( aresult.zzb == 0 )
         {
            aresult.zzc = 0;
            return aresult;
         }
      }

      if ( aresult.zzb < aresult.zza )
      {
         aresult.zzc = -1;
         return aresult;
      }
      aresult.zzc = 1;
      return aresult;
   }
}
