package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatAdapter2); ChatViewHolder binds it.
 */
public class ProgressRingViewHolder extends ChatViewHolder {
    public ProgressRingViewHolder(View view) {
        super(view);
    }
}
