package unnamed;

/**
 * Plays the sound that follows a troubleshooting message, while a view is attached.
 */
public class ShowFollowUpTask implements Runnable {
    public final TroubleshootingFlow flow;
    public final ChatItemType message;

    public ShowFollowUpTask(TroubleshootingFlow flow, ChatItemType message) {
        this.flow = flow;
        this.message = message;
    }

    @Override
    public void run() {
        if (flow.view != null) {
            flow.player.playResource(message.getFollowUp(), flow.preferences.isSoundEnabled());
        }
    }
}
