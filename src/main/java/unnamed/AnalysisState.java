package unnamed;

/** The analysis screen's state as its presenter keeps it. */
public interface AnalysisState {
}
