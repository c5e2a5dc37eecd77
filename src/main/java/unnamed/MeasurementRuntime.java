/*
 * Access points a measurement component needs: config, Android context, clock, logger and task
 * scheduler, plus ensureReady.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface MeasurementRuntime {
    MeasurementConfig getPreferences();

    Context getContext();

    Clock getClock();

    DiagnosticLogger getLogger();

    TaskScheduler getScheduler();

    void ensureReady();
}
