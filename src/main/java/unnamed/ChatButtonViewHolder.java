package unnamed;

import android.view.View;

/**
 * The button row of the old chat list (ChatItemAdapter).
 */
public class ChatButtonViewHolder extends ChatViewHolder {
    public ChatButtonViewHolder(View view) {
        super(view);
    }
}
