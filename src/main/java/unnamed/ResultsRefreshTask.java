/*
 * Runnable that refreshes the results screen from the presenter's state. It posts a
 * ShowResultsTask to the UI thread, schedules a RetryRefreshTask 350 ms later while items are
 * pending and audio is not ready, and clears the presenter's refreshing flag only when the data
 * status is 0 and the data is not finished. It does nothing when no view is attached.
 */
package unnamed;

import io.healthy.dip.results.BaseResultsActivity;

import java.util.concurrent.TimeUnit;

public final class ResultsRefreshTask implements Runnable {

    public final ResultsPresenter presenter;
    public final ResultsData data;

    public ResultsRefreshTask(ResultsPresenter presenter, ResultsData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void run() {
        boolean receivedTTS;
        ResultsPresenter presenter = this.presenter;
        ResultsData data = this.data;
        // The count is read once, so the ShowResultsTask and the retry task see the same value.
        int refreshCount = presenter.refreshCount;
        ResultsPresenter.ResultsView view = presenter.view;
        if (view != null) {
            // The comparison is strict, so a count equal to the threshold still gives false.
            boolean shouldReloadPageNicely = refreshCount > ResultsPresenter.reloadThreshold;
            // The attached view must be a BaseResultsActivity, or the cast throws
            // ClassCastException.
            BaseResultsActivity activity = (BaseResultsActivity) view;
            activity.runOnUiThread(new ShowResultsTask(activity, shouldReloadPageNicely, data));
            // TTS counts as received only when the current page has a nonzero audio state and
            // playback reports ready.
            if (!(presenter.pages.get(presenter.pageIndex).getAudioState() != 0 && presenter.playback.isReady())) {
                receivedTTS = false;
            } else {
                receivedTTS = true;
            }
            if (!receivedTTS && data.getPendingCount() != 0) {
                // poll again shortly
                presenter.scheduler.schedule(new RetryRefreshTask(presenter, refreshCount, data), 350L, TimeUnit.MILLISECONDS);
            }
            if (data.getStatus() != 0 || data.isFinished()) {
                return;
            }
            presenter.setRefreshing(false);
        }
    }

}
