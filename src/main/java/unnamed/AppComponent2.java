package unnamed;

import android.content.Context;

/**
 * App-wide accessors for preferences, context, clock, logger and scheduler.
 */
public interface AppComponent2 {
    ConfigValues getPreferences();

    Context getContext();

    TimeSource getClock();

    DiagnosticLogger getLogger();

    TaskScheduler getScheduler();
}
