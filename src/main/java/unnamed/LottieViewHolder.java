package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class LottieViewHolder extends ChatViewHolder {
    public LottieViewHolder(View view) {
        super(view);
    }
}
