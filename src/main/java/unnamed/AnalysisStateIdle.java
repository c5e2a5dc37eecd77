package unnamed;

/** The analysis screen before anything happened. */
public enum AnalysisStateIdle implements AnalysisState {
    INSTANCE
}
