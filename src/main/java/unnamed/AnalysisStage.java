package unnamed;

/**
 * The rows of the analysis screen (AnalysisProgressPresenter). The first five come before the
 * sending progress; addProgressItem appends the sending progress and the stages from ordinal 5 on.
 */
public enum AnalysisStage implements ChatItemType {
    ANALYZING(R.string.analysis_analyzing, 0, true),
    ANALYSIS_DONE(R.string.analysis_done, 0, false),
    SENDING_INFO(R.string.analysis_sending_info, 0, false),
    SENDING_PROGRESS(R.string.analysis_sending, 0, true),
    KEEP_OPEN(R.string.analysis_keep_open, 0, false),
    RESULTS_READY(R.string.analysis_results_ready, 0, false),
    RESULTS_BUTTON(0, R.string.analysis_results_button, false);

    public final int name;
    public final int buttonText;
    /** A progress ring that its countdown fills; the reveal waits for it. */
    public final boolean timer;

    AnalysisStage(int name, int buttonText, boolean timer) {
        this.name = name;
        this.buttonText = buttonText;
        this.timer = timer;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public int getButtonText() {
        return buttonText;
    }

    @Override
    public boolean isInteractive() {
        return timer;
    }

    @Override
    public boolean hasTimer() {
        return timer;
    }
}
