package unnamed;

/**
 * Asks again for results still pending, unless a newer refresh has started since the pass that
 * scheduled it (its count is then behind the presenter's).
 */
public final class RetryRefreshTask implements Runnable {
    public final ResultsPresenter presenter;
    public final int refreshCount;
    public final ResultsData data;

    public RetryRefreshTask(ResultsPresenter presenter, int refreshCount, ResultsData data) {
        this.presenter = presenter;
        this.refreshCount = refreshCount;
        this.data = data;
    }

    @Override
    public void run() {
        if (presenter.view != null && presenter.refreshCount == refreshCount) {
            presenter.load();
        }
    }
}
