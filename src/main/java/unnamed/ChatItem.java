package unnamed;

import android.text.Spanned;

/**
 * One row of the old chat list (ChatItemAdapter): its kind, its content and the grouping flags the
 * adapter sets.
 */
public class ChatItem {
    public final ChatMessageType type;
    /** Adapter-wide id handed to ChatItemAdapter.ChatAdapterListener. */
    public final int id;
    public CharSequence text;
    public Spanned spannedText;
    public int status;
    /** Measured text width in pixels; 0 until measured. */
    public int textWidth;
    public int videoRes;
    public int playbackPosition;
    public boolean showsTail = true;
    public boolean replacesTyping;
    public boolean isContinuation;
    public boolean hasContinuation;
    /** A progress row's ring: running, the progress it starts from and its duration (ms). */
    public boolean animating;
    public float progress;
    public long duration;

    public ChatItem(ChatMessageType type, int id, CharSequence text) {
        this.type = type;
        this.id = id;
        this.text = text;
    }
}
