package unnamed;

/**
 * The QCR analytics label of each ExamStep, by ordinal.
 */
public final class AnswerLabels {
    public static final String[] labels = {"board", "still", "shadow", "reflection"};

    private AnswerLabels() {
    }
}
