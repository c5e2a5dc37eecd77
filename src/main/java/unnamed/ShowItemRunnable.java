/*
 * Carries an analysis activity, an animate flag and a stage. When posted to the UI thread, it
 * hands them to the activity's addStep there.
 */
package unnamed;

import io.healthy.dip.analysis.BaseAnalysisActivity;

/** Shows an analysis stage on the UI thread. */
public class ShowItemRunnable implements Runnable {
    public final BaseAnalysisActivity activity;
    /**
     * Passed unchanged as addStep's first argument.
     */
    public final boolean animate;
    public final ChatItemType item;

    public ShowItemRunnable(BaseAnalysisActivity activity, boolean animate, ChatItemType item) {
        this.activity = activity;
        this.animate = animate;
        this.item = item;
    }

    @Override
    public void run() {
        activity.addStep(animate, item);
    }
}
