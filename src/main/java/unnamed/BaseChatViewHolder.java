package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a chat list row, with what RecyclerItemAnimator reads to animate its arrival: slide or
 * expand in, and the size the thumbnail grows to.
 */
public class BaseChatViewHolder extends RecyclerView.ViewHolder {
    public boolean slideIn;
    public boolean expandIn;
    public int targetWidth;
    public int targetHeight;

    public BaseChatViewHolder(View itemView) {
        super(itemView);
    }
}
