package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatAdapter2); ChatViewHolder binds it.
 */
public class PromptViewHolder extends ChatViewHolder {
    public PromptViewHolder(View view) {
        super(view);
    }
}
