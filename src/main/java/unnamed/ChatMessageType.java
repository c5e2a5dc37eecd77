package unnamed;

/**
 * The row kinds of the old chat list (ChatItemAdapter).
 * Consecutive groupable rows form one group.
 */
public enum ChatMessageType {
    BUTTON(false),
    BOT_BUBBLE(true),
    BOT_IMAGE(true),
    BOT_IMAGE_VIDEO(true),
    BOT_REPLAY_VIDEO(true),
    BOT_TYPING(true),
    BOT_VIDEO(true),
    PROMPT(false),
    PROGRESS_RING(false),
    BOT_LOTTIE(false),
    SECTION(false),
    USER_IMAGE(false),
    RESULT(false);

    public final boolean groupable;

    ChatMessageType(boolean groupable) {
        this.groupable = groupable;
    }
}
