package unnamed;

/**
 * Mutable holder of questionnaire flow state, whose fields start as null or false.
 */
public final class FlowConfig {
    public QuestionnaireSession sessionState;
    public ListItemState config;
    public QuestionnaireMetadata options;
    public ConnectivityErrorHandler.ConnectivityError request;
    public boolean enabled;
}
