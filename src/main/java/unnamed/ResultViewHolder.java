package unnamed;

import android.view.View;

/**
 * A result row of the old chat list; a result after another result or a section continues its
 * group, which the row shows by dropping its top padding.
 */
public class ResultViewHolder extends ChatViewHolder {
    public ResultViewHolder(View view) {
        super(view);
    }

    public void bindResult(ChatItemAdapter adapter, ChatItem item) {
        itemView.setPadding(itemView.getPaddingLeft(), item.isContinuation ? 0 : itemView.getPaddingBottom(),
                itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}
