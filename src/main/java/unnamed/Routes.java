package unnamed;

/**
 * Screens that are opened by class name.
 */
public final class Routes {
    /** The analysis screen, opened when the scan ends. */
    public static final String analysisActivity = "io.healthy.dip.analysis.AnalysisActivity";

    private Routes() {
    }
}
