package unnamed;

import android.view.View;

/**
 * Holder of the new chat's list (ChatAdapter): styled once when created, then bound to items and
 * updated when their grouping changes.
 */
public abstract class ChatHolder extends BaseChatViewHolder {
    public ChatFlowItem item;

    public ChatHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindStyle(ChatStyle chatStyle);

    public void bindItem(ChatFlowItem chatItem) {
        this.item = chatItem;
    }

    public void updateItem(ChatFlowItem chatItem) {
    }
}
