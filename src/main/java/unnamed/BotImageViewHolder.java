package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class BotImageViewHolder extends ChatViewHolder {
    public BotImageViewHolder(View view) {
        super(view);
    }
}
