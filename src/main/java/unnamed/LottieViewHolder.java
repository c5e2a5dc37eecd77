package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatAdapter2); ChatViewHolder binds it.
 */
public class LottieViewHolder extends ChatViewHolder {
    public LottieViewHolder(View view) {
        super(view);
    }
}
