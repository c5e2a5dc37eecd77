package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatAdapter2); ChatViewHolder binds it.
 */
public class BotImageVideoViewHolder extends ChatViewHolder {
    public BotImageVideoViewHolder(View view) {
        super(view);
    }
}
