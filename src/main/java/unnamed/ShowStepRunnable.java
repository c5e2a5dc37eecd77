/*
 * Carries an instruction activity, an animate flag and a step. When posted to the UI thread, it
 * calls the activity's addStep with them there.
 */
package unnamed;

import io.healthy.dip.instruction.BaseInstructionActivity;

/**
 * Shows an instruction step on the UI thread.
 */
public class ShowStepRunnable implements Runnable {
    public final BaseInstructionActivity activity;
    /**
     * Passed unchanged as addStep's first argument.
     */
    public final boolean animate;
    public final ChatItemType step;

    public ShowStepRunnable(BaseInstructionActivity activity, boolean animate, ChatItemType step) {
        this.activity = activity;
        this.animate = animate;
        this.step = step;
    }

    @Override
    public void run() {
        activity.addStep(animate, step);
    }
}
