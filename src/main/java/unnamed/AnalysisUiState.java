package unnamed;

/**
 * What the sending chat shows: the chat, a message (boundary, results or sending), a prompt, and
 * the user's display name and host.
 */
public class AnalysisUiState {
    public ChatFlow chatFlow;
    public Message message;
    public Prompt prompt;
    public String displayName;
    public String hostname;

    /** Ordinals 0-6 wait for the intro, 10-12 for the sending intro (AnalysisPresenter). */
    public enum Message {
        BOUNDARY_COLOR,
        BOUNDARY_NORMALIZER,
        BOUNDARY_STICK,
        BOUNDARY_SHADOW,
        BOUNDARY_FOCUS,
        BOUNDARY_REFLECTION,
        BOUNDARY_GENERAL,
        RESULTS_DRY_STICK,
        RESULTS_FLOW_MISMATCH,
        RESULTS_GENERAL_ERROR,
        SENDING_NETWORK,
        SENDING_INFO,
        SENDING_SUPPORT
    }

    public enum Prompt {
        CONSENT
    }
}
