package unnamed;

import io.healthy.dip.instruction.BaseInstructionActivity;

/**
 * Shows on the UI thread that the countdown to the scan has ended.
 */
public class CountdownFinishedRunnable implements Runnable {
    public final BaseInstructionActivity activity;

    public CountdownFinishedRunnable(BaseInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showCountdown(0);
    }
}
