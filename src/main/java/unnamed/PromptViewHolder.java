package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class PromptViewHolder extends ChatViewHolder {
    public PromptViewHolder(View view) {
        super(view);
    }
}
