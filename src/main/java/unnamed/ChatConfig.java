package unnamed;

/**
 * The app's chat style as the results list reads it: ChatStyle's defaults, with the colors of
 * negative and positive results.
 */
public final class ChatConfig {
    private ChatConfig() {
    }

    public static final ChatStyle chatStyle = new ChatStyle(
            new ChatStyle.GeneralStyle(R.string.results_title, 0, 0, 0, 0, 4 | 8 | 16),
            new ChatStyle.ButtonStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7fe),
            new ChatStyle.ItemStyle(new ChatStyle.SectionStyle(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    R.color.results_negative, R.color.results_positive, 0, 0, 0, 0, 0, 0, 0x7e7f8),
            new ChatStyle.FreeTextStyle(0, 0, 0, 0, 0, 0, 0x3e));
}
