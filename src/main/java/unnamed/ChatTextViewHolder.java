/*
 * Binds a chat message's text and the chat's section style to a row holding a styled text view
 * between two divider views. The constructor looks up all three views once and fails fast if any
 * lookup returns null. bindItem sets the formatted message text, and bindStyle applies the item
 * style and then colors the text and both dividers. The else branches in both bind methods throw
 * Kotlin's uninitialized-property exception for the field named.
 */
package unnamed;

import android.view.View;

import io.healthy.shared.views.StyledTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTextViewHolder extends ChatHolder {
    public View dividerEnd;
    public View dividerStart;
    public StyledTextView text;

    public ChatTextViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each findViewById result is checked at once, so a layout missing any of the three ids
        // fails at construction rather than later at bind time.
        View textView = itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "view.findViewById(R.id.text)");
        this.text = (StyledTextView) textView;
        View dividerStartView = itemView.findViewById(R.id.dividerStart);
        Intrinsics.checkNotNullExpressionValue(dividerStartView, "view.findViewById(R.id.dividerStart)");
        this.dividerStart = dividerStartView;
        View dividerEndView = itemView.findViewById(R.id.dividerEnd);
        Intrinsics.checkNotNullExpressionValue(dividerEndView, "view.findViewById(R.id.dividerEnd)");
        this.dividerEnd = dividerEndView;
    }

    @Override // unnamed.ChatHolder
    public void bindItem(ChatFlowItem chatItem) {
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        super.bindItem(chatItem);
        // The cast requires that only ChatMessageItem instances are bound here; any other
        // ChatFlowItem subtype throws ClassCastException after super.bindItem has already run.
        ChatMessageItem messageItem = (ChatMessageItem) chatItem;
        StyledTextView styledTextView = this.text;
        if (styledTextView != null) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            styledTextView.setText(ChatUtils.formatText(view, messageItem.text));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
    }

    @Override // unnamed.ChatHolder
    public void bindStyle(ChatStyle chatStyle) {
        Intrinsics.checkNotNullParameter(chatStyle, "chatStyle");
        ChatStyle.ItemStyle itemStyle = chatStyle.itemStyle;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ChatUtils.applyItemStyle(view, itemStyle);
        StyledTextView styledTextView = this.text;
        if (styledTextView != null) {
            // The text color and both divider backgrounds all use sectionStyle.colorRes, so the
            // dividers always match the text color.
            ChatUtils.setTextColorRes(styledTextView, itemStyle.sectionStyle.colorRes);
            ChatUtils.setTextSizeRes(styledTextView, itemStyle.sectionStyle.textSizeRes);
            ChatUtils.setFont(styledTextView, itemStyle.textFontRes, itemStyle.sectionStyle.textStyle);
            View dividerStart = this.dividerStart;
            if (dividerStart != null) {
                ChatUtils.setBackgroundColorRes(dividerStart, itemStyle.sectionStyle.colorRes);
                View dividerEnd = this.dividerEnd;
                if (dividerEnd != null) {
                    ChatUtils.setBackgroundColorRes(dividerEnd, itemStyle.sectionStyle.colorRes);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dividerEnd");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dividerStart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
    }
}
