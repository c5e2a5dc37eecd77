package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class BotImageVideoViewHolder extends ChatViewHolder {
    public BotImageVideoViewHolder(View view) {
        super(view);
    }
}
