package unnamed;

/**
 * What the eligibility screen shows: the chat or the questionnaire, and the step that a finished
 * questionnaire completes.
 */
public final class ChatState {
    public enum ChatMode {
        CHAT,
        QUESTIONNAIRE
    }

    /** ELIGIBILITY: the eligibility questionnaire; SYMPTOMS: the symptoms questionnaire follows. */
    public enum Step {
        ELIGIBILITY,
        SYMPTOMS
    }

    public ChatMode chatMode = ChatMode.CHAT;
    public ChatFlow chat;
    public QuestionnaireSession questionnaire;
    public QuestionnaireMetadata progressTracker;
    public Step pendingStep;
}
