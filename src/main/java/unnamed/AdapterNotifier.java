package unnamed;

/**
 * How long the old chat waits before it shows a step.
 */
public final class AdapterNotifier {
    /** The pause before a message, as if typed. */
    public static final long MESSAGE_DELAY_MS = 500L;
    /** The pause before a button. */
    public static final long BUTTON_DELAY_MS = 250L;

    private AdapterNotifier() {
    }

    public static long getDelay(ChatItemType item) {
        if (item instanceof DelayedItem) {
            return ((DelayedItem) item).delayMs;
        }
        return item.getButtonText() != 0 ? BUTTON_DELAY_MS : MESSAGE_DELAY_MS;
    }
}
