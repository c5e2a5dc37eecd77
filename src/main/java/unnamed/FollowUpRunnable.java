/*
 * Reads both the item's follow-up sound and the sound setting only when run, so changes made
 * before then take effect.
 */
package unnamed;

/** Plays the sound that follows a shown analysis stage. */
public class FollowUpRunnable implements Runnable {
    public final AnalysisProgressPresenter presenter;
    public final ChatItemType item;

    public FollowUpRunnable(AnalysisProgressPresenter presenter, ChatItemType item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        presenter.player.playResource(item.getFollowUp(), presenter.preferences.isSoundEnabled());
    }
}
