package unnamed;

/** Plays the sound that follows a shown analysis stage. */
public class FollowUpRunnable implements Runnable {
    public final AnalysisPresenter2 presenter;
    public final ChatItemType item;

    public FollowUpRunnable(AnalysisPresenter2 presenter, ChatItemType item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        presenter.player.playResource(item.getFollowUp(), presenter.preferences.isSoundEnabled());
    }
}
