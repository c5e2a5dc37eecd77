package unnamed;

/**
 * A step shown after its own delay instead of the usual one; otherwise the step it wraps.
 */
public class DelayedItem implements ChatItemType {
    public final ChatItemType item;
    public long delayMs;
    /** Cleared once its countdown is over for good. */
    public boolean enabled = true;
    /** Its progress is still running. */
    public boolean inProgress = true;

    public DelayedItem(ChatItemType item) {
        this.item = item;
    }

    @Override
    public int getName() {
        return item.getName();
    }

    @Override
    public int getVideoRes() {
        return item.getVideoRes();
    }

    @Override
    public int getButtonText() {
        return item.getButtonText();
    }

    @Override
    public boolean isInteractive() {
        return item.isInteractive();
    }

    @Override
    public boolean hasTimer() {
        return enabled && item.hasTimer();
    }

    @Override
    public int getFollowUp() {
        return item.getFollowUp();
    }
}
