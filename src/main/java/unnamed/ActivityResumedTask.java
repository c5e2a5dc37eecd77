/*
 * Handles an activity resume on the worker thread: it resets the engagement tracker to the resume
 * timestamp and fires the resume callback, then starts a session when the runtime is enabled. The
 * enabled flag sets the order of these steps. With the flag on, the tracker reset comes first and
 * also runs when the stored resume flag is set. With it off, the callback comes first and the
 * stored resume flag is cleared.
 */
package unnamed;

import java.util.Objects;

public final class ActivityResumedTask
    implements Runnable
{
   public final ResumeHost owner;
   public final long timestamp;

   @Override
   public final void run()
   {
      owner.checkInitialized();
      owner.checkOnWorkerThread();
      owner.runtime.logger().debug.log( "Activity resumed, time", timestamp );
      MeasurementConfig config = owner.runtime.config;
      ConfigFlag<Boolean> enabledFlag = FlagDefinitions.ENABLED_FLAG;
      if ( config.getBoolean( null, enabledFlag ) )
      {
         if ( owner.runtime.config.tracksEngagement()
              || owner.runtime.prefs().resumeFlag.get() )
         {
            ScreenEngagementTracker
                screenEngagementTracker = owner.engagementTracker;
            screenEngagementTracker.timer.cancel();
            screenEngagementTracker.startTime = timestamp;
            screenEngagementTracker.lastEventTime = timestamp;
         }
         owner.resumeCallback.onResume();
      }
      else
      {
         owner.resumeCallback.onResume();
         if ( owner.runtime.config.tracksEngagement() )
         {
            ScreenEngagementTracker
                screenEngagementTracker = owner.engagementTracker;
            screenEngagementTracker.timer.cancel();
            screenEngagementTracker.startTime = timestamp;
            screenEngagementTracker.lastEventTime = timestamp;
         }
      }
      ResumeSession
          resumeSession = owner.session;
      resumeSession.host.checkInitialized();
      if ( resumeSession.host.runtime.isEnabled() )
      {
         if ( !resumeSession.host.runtime.config.getBoolean( null, enabledFlag ) )
         {
            resumeSession.host.runtime.prefs().resumeFlag.set( false );
         }
         // The cast throws unless the clock is a WallClock; the object is only checked here, not
         // used.
         Objects.requireNonNull( (WallClock) resumeSession.host.runtime.clock );
         // The session starts at the wall-clock time the task runs, not at the resume timestamp
         // held by the task.
         resumeSession.startSession( System.currentTimeMillis(), false );
      }
   }

   public ActivityResumedTask( ResumeHost owner, long timestamp )
   {
      this.owner = owner;
      this.timestamp = timestamp;
   }
}
