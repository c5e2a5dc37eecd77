package unnamed;

/**
 * Small helpers shared by the chat and the app's other parts.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
