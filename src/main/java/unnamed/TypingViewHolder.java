package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class TypingViewHolder extends ChatViewHolder {
    public TypingViewHolder(View view) {
        super(view);
    }
}
