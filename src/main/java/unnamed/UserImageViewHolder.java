package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class UserImageViewHolder extends ChatViewHolder {
    public UserImageViewHolder(View view) {
        super(view);
    }
}
