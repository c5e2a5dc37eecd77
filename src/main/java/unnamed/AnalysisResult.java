package unnamed;

/**
 * The algorithm's verdict on an exam. The presenters branch on ordinals: 5 dry stick, 7 colour,
 * 8 normalizer, 10 stick, 11 shadow, 12 focus, 13 reflection, 15 flow mismatch.
 */
public enum AnalysisResult {
    SUCCESS(true),
    SUCCESS_PARTIAL(true),
    RESULTS_PENDING(true),
    RESULTS_PARTNER_PENDING(true),
    RESULTS_INVALID(false),
    RESULTS_DRY_STICK(true),
    BOUNDARY_GENERAL(false),
    BOUNDARY_COLOR(false),
    BOUNDARY_NORMALIZER(false),
    BOUNDARY_QR(false),
    BOUNDARY_STICK(false),
    BOUNDARY_SHADOW(false),
    BOUNDARY_FOCUS(false),
    BOUNDARY_REFLECTION(false),
    BOUNDARY_MOTION(false),
    RESULTS_FLOW_MISMATCH(true);

    /** The exam passed the algorithm's boundary conditions. */
    public final boolean success;

    AnalysisResult(boolean success) {
        this.success = success;
    }
}
