package unnamed;

/**
 * A step or message of the old-chat screens (instructions, troubleshooting): what it shows and
 * how the flow treats it. Every member has a neutral default; each kind of step overrides what it
 * has.
 */
public interface ChatItemType {
    /** The string resource of its text, or 0. */
    default int getName() {
        return 0;
    }

    /** The raw resource of its video (its sound plays through AudioPlayer), or 0. */
    default int getVideoRes() {
        return 0;
    }

    /** The string resource of its button; a step with a button waits for it. 0: none. */
    default int getButtonText() {
        return 0;
    }

    /** Waits for something other than a button (a timer tick, a permission answer). */
    default boolean isInteractive() {
        return false;
    }

    /** The raw resource of the sound that follows the message, or 0. */
    default int getFollowUp() {
        return 0;
    }

    /** Shows a progress ring that a countdown fills. */
    default boolean hasTimer() {
        return false;
    }

    /** Adapter position to scroll to after the item shows (with offset and alignment), or 0. */
    default int getPosition() {
        return 0;
    }

    default int getOffset() {
        return 0;
    }

    default int getAlignment() {
        return 0;
    }

    // The members of a results chat item (ResultCategory): resources by number, 0 or null when unset.

    default String getLabel() {
        return null;
    }

    default int getTextColor() {
        return 0;
    }

    default int getTextSize() {
        return 0;
    }

    default int getBackground() {
        return 0;
    }

    default int getMarginBottom() {
        return 0;
    }

    default Kind getType() {
        return null;
    }

    default int getIconSize() {
        return 0;
    }

    default int getIcon_Rv() {
        return 0;
    }

    default long getId() {
        return 0L;
    }

    default int getButton() {
        return 0;
    }

    default boolean isSelected() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default ChatAction getAction() {
        return null;
    }

    default String getSubLabel() {
        return null;
    }

    default MessageFormatter.Style getStyle() {
        return null;
    }

    default int getMarginTop() {
        return 0;
    }

    default int getPadding() {
        return 0;
    }

    default int getDescription() {
        return 0;
    }

    /** What a results chat item is. */
    enum Kind {
        SECTION,
        RESULT,
        BUTTON,
        USER
    }

    /** What a results chat item does when tapped. */
    interface ChatAction {
    }

    interface MessageFormatter {
        /** How a results chat item's text is styled. */
        interface Style {
        }
    }
}
