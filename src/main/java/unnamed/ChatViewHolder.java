package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the old chat's rows (ChatItemAdapter): shows the item's text in its chat_text view, if it
 * has one, and its status.
 */
public class ChatViewHolder extends RecyclerView.ViewHolder {
    /** Makes a bubble's outline cover the whole bubble. */
    public static final FrameLayout.LayoutParams OUTLINE_LAYOUT_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public ChatItem item;

    public ChatViewHolder(View view) {
        super(view);
    }

    public void bind(ChatItem chatItem) {
        item = chatItem;
        TextView text = itemView.findViewById(R.id.chat_text);
        if (text != null) {
            text.setText(chatItem.text);
        }
        showStatus(chatItem.status);
    }

    /** A row whose status is not 0 (not yet confirmed) shows faded. */
    public void showStatus(int status) {
        itemView.setAlpha(status == 0 ? 1f : 0.5f);
    }
}
