package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;

public final class SessionTokenCompat
{
   public RemoteUserInfoHolder impl;

   public SessionTokenCompat( MediaSessionManager.RemoteUserInfo userInfo )
   {
      impl = new RemoteUser( userInfo );
   }

   public SessionTokenCompat( String packageName, int pid, int uid )
   {
      // From API 28 the token is backed by the platform remote-user record; older releases use the
      // legacy impl.
      if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
      {
         impl = new RemoteUser( packageName, pid, uid );
      }
      else
      {
         impl = new SessionTokenLegacy( packageName, pid, uid );
      }
   }

   /**
    * Equality and hash come only from impl, so two wrappers are equal exactly when their impls
    * are.
    */
   @Override
   public boolean equals( Object obj )
   {
      if ( this == obj )
      {
         return true;
      }
      if ( !( obj instanceof SessionTokenCompat ) )
      {
         return false;
      }
      return impl.equals( ( (SessionTokenCompat) obj ).impl );
   }

   @Override
   public int hashCode()
   {
      return impl.hashCode();
   }
}
