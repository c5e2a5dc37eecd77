/*
 * Wraps remote user details in a holder chosen by constructor and platform level, and delegates
 * equality and hashing to that holder. Two instances are equal when their holders are equal, so
 * the result rests on the holder types' own equals.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;

public final class RemoteUserInfo
{
   public RemoteUserInfoHolder impl;

   /**
    * Always uses the platform-backed holder, with no level check.
    */
   public RemoteUserInfo( MediaSessionManager.RemoteUserInfo userInfo )
   {
      impl = new RemoteUser( userInfo );
   }

   public RemoteUserInfo( String packageName, int pid, int uid )
   {
      // From API 28 the info is backed by the platform remote-user record; older releases use the
      // legacy impl.
      if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
      {
         impl = new RemoteUser( packageName, pid, uid );
      }
      else
      {
         impl = new RemoteUserInfoLegacy( packageName, pid, uid );
      }
   }

   @Override
   public boolean equals( Object obj )
   {
      if ( this == obj )
      {
         return true;
      }
      if ( !( obj instanceof RemoteUserInfo ) )
      {
         return false;
      }
      return impl.equals( ( (RemoteUserInfo) obj ).impl );
   }

   @Override
   public int hashCode()
   {
      return impl.hashCode();
   }
}
