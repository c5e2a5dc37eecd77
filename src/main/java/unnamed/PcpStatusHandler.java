package unnamed;

/**
 * Applies a parsed PCP confirmation status on the main thread: it is stored as
 * "pcpConfirmationStatus", then the callback's success runs.
 */
public class PcpStatusHandler implements Runnable {
    public final PcpConfirmationCallback callback;
    public final AnalysisPresenter.PcpStatus status;

    public PcpStatusHandler(PcpConfirmationCallback callback, AnalysisPresenter.PcpStatus status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.questionnaireManager.preferences.sharedPreferences.edit().putString("pcpConfirmationStatus", status.name()).apply();
        if (callback.onSuccessCallback != null) {
            callback.onSuccessCallback.invoke();
        }
    }
}
