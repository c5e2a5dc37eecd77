package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.healthy.dip.widgets.CustomFontsTextView;

/**
 * ViewHolder class to setup chat message UI
 *
 */
public final class ChatMessageViewHolder extends ChatViewHolder {
    public final int messageWidth;

    public ChatMessageViewHolder(View view) {
        super(view);
        View itemView = this.itemView;
        // The dimension is read once per holder and truncated to whole pixels.
        this.messageWidth = (int) itemView.getResources().getDimension(2131166033);
    }

    /**
     * this method sets up different sub elements of chat message UI
     *
     * @param chatItem to be set.
     */
    @Override
    public void bind(ChatItem chatItem) {
        super.bind(chatItem);
        // Spanned text takes precedence over plain text. SPANNABLE makes the view hold it as a
        // Spannable.
        if (chatItem.spannedText != null) {
            View itemView = this.itemView;
            ((CustomFontsTextView) itemView.findViewById(R.id.textview_msg)).setText(chatItem.spannedText, TextView.BufferType.SPANNABLE);
        } else {
            View itemView = this.itemView;
            CustomFontsTextView customFontsTextView = itemView.findViewById(R.id.textview_msg);
            customFontsTextView.setText(chatItem.text);
        }
        View view = this.itemView;
        View view_outline = view.findViewById(R.id.view_outline);
        view_outline.setLayoutParams(ChatViewHolder.OUTLINE_LAYOUT_PARAMS);
        showStatus(chatItem.status);
        // A width of 0 means not yet measured. The measurement is cached on the item so later
        // binds skip it, and a measured 0 is measured again on every bind.
        if (chatItem.textWidth == 0) {
            View itemView = this.itemView;
            CustomFontsTextView customFontsTextView2 = (CustomFontsTextView) itemView.findViewById(R.id.textview_msg);
            chatItem.textWidth = ChatLayoutUtils.measureWidth(customFontsTextView2, this.messageWidth);
        }
        View itemView = this.itemView;
        CustomFontsTextView customFontsTextView3 = (CustomFontsTextView) itemView.findViewById(R.id.textview_msg);
        ViewGroup.LayoutParams layoutParams = customFontsTextView3.getLayoutParams();
        // The width is applied on every bind, because a recycled view may still carry another
        // item's width.
        layoutParams.width = chatItem.textWidth;
        View itemView2 = this.itemView;
        CustomFontsTextView customFontsTextView4 = (CustomFontsTextView) itemView2.findViewById(R.id.textview_msg);
        customFontsTextView4.setLayoutParams(layoutParams);
    }
}
