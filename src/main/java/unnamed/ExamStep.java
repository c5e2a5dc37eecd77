package unnamed;

/**
 * The hints the camera screen shows while scanning; AnswerLabels names each for the QCR analytics.
 */
public enum ExamStep {
    FIND_BOARD(R.string.camera_step_board_title, R.string.camera_step_board_body),
    HOLD_STILL(R.string.camera_step_still_title, R.string.camera_step_still_body),
    AVOID_SHADOW(R.string.camera_step_shadow_title, R.string.camera_step_shadow_body),
    AVOID_REFLECTION(R.string.camera_step_reflection_title, R.string.camera_step_reflection_body);

    public final int title;
    public final int description;

    ExamStep(int title, int description) {
        this.title = title;
        this.description = description;
    }
}
