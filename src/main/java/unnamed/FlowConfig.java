/*
 * Mutable holder for session, item state, metadata, connectivity error and an enabled flag.
 */
package unnamed;

public final class FlowConfig {
    public QuestionnaireSession session;
    public ListItemState itemState;
    public QuestionnaireMetadata metadata;
    public ConnectivityErrorHandler.ConnectivityError connectivityError;
    public boolean enabled;
}
