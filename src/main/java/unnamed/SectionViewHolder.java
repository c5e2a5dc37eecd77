package unnamed;

import android.view.View;

/**
 * A row of the old chat list (ChatItemAdapter); ChatViewHolder binds it.
 */
public class SectionViewHolder extends ChatViewHolder {
    public SectionViewHolder(View view) {
        super(view);
    }
}
