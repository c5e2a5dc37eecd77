package unnamed;

import io.healthy.dip.results.BaseResultsActivity;

/** Shows a refresh pass's results on the results screen (run on its UI thread). */
public final class ShowResultsTask implements Runnable {
    public final BaseResultsActivity activity;
    public final boolean reloadNicely;
    public final ResultsData data;

    public ShowResultsTask(BaseResultsActivity activity, boolean reloadNicely, ResultsData data) {
        this.activity = activity;
        this.reloadNicely = reloadNicely;
        this.data = data;
    }

    @Override
    public void run() {
        activity.showResults(data, reloadNicely);
    }
}
