/*
 * Sends the current screen to the reporter's remote measurement service, or sends id 0 with null
 * name and class when the screen is null. Both paths pass the app's package name, and the reporter
 * records activity only after the call returns. With no service the task just logs an error, and a
 * RemoteException is logged, not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenReportTask
    implements Runnable
{

   public final ListItemSnapshot screen;
   public final ScreenReporter host;

   @Override
   public final void run()
   {
      RemoteMeasurementService service = host.service;
      if ( service == null )
      {
         host.runtime.logger().error.log( "Failed to send current screen to service" );
         return;
      }
      try
      {
         if ( screen == null )
         {
            service.setCurrentScreen( 0L, null, null,
                                      host.runtime.context.getPackageName() );
         }
         else
         {
            service.setCurrentScreen( screen.screenId, screen.screenName,
                                      screen.screenClass,
                                      host.runtime.context.getPackageName() );
         }
         host.recordActivity();
      }
      catch ( RemoteException remoteException )
      {
         host.runtime.logger().error.log( "Failed to send current screen to the service", remoteException );
      }
   }

   public ScreenReportTask( ScreenReporter host, ListItemSnapshot screen )
   {
      this.host = host;
      this.screen = screen;
   }
}
