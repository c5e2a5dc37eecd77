/*
 * Declares handling for an intent, for a stopped job with a retry flag, and for a retry decision.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void handleIntent(Intent intent);

    void onJobStop(JobParameters jobParameters, boolean retry);

    boolean shouldRetry(int secondsBeforeBackoff);
}
