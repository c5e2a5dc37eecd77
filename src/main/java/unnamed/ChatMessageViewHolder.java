/*
 * Binds a chat item into a message row. It sets the text, using the spanned form when there is
 * one, resets the outline layout and shows the status. It then fixes the message view's width to a
 * value that is measured once and cached on the item.
 */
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
        // The maximum width in pixels, read once per holder from a dimension resource and
        // truncated to int; it is the bound passed to the width measurement.
        this.messageWidth = (int) itemView.getResources().getDimension(R.dimen.chat_message_max_width);
    }

    /**
     * this method sets up different sub elements of chat message UI
     *
     * @param chatItem to be set.
     */
    @Override
    public void bind(ChatItem chatItem) {
        super.bind(chatItem);
        if (chatItem.spannedText != null) {
            ((CustomFontsTextView) itemView.findViewById(R.id.textview_msg)).setText(chatItem.spannedText, TextView.BufferType.SPANNABLE);
        } else {
            CustomFontsTextView messageView = itemView.findViewById(R.id.textview_msg);
            messageView.setText(chatItem.text);
        }
        View outline = itemView.findViewById(R.id.view_outline);
        outline.setLayoutParams(ChatViewHolder.OUTLINE_LAYOUT_PARAMS);
        showStatus(chatItem.status);
        // A textWidth of 0 triggers measuring. The result is stored on the chat item, so later
        // binds of that item reuse it unless it was 0.
        if (chatItem.textWidth == 0) {
            CustomFontsTextView messageView = itemView.findViewById(R.id.textview_msg);
            chatItem.textWidth = ChatLayoutUtils.measureWidth(messageView, this.messageWidth);
        }
        CustomFontsTextView messageView = itemView.findViewById(R.id.textview_msg);
        ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
        layoutParams.width = chatItem.textWidth;
        messageView = itemView.findViewById(R.id.textview_msg);
        messageView.setLayoutParams(layoutParams);
    }
}
