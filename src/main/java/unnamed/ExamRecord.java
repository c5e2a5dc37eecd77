package unnamed;

/**
 * The record of one camera exam (CameraController.examRecord).
 */
public class ExamRecord {
}
