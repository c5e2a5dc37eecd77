package unnamed;

/**
 * The screen of the sending chat (AnalysisPresenter).
 */
public interface AnalysisView {
    void onPcpDone();

    void onSymptomsDone();

    void onResultsDone();

    void onEligibilityDone();

    void render();
}
