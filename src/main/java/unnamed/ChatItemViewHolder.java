package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.healthy.shared.views.StyledTextView;

public final class ChatItemViewHolder extends ChatHolder {

	public RelativeLayout contentsLayout;
	public ImageView imageView;
	public ImageView avatarView;
	public StyledTextView textView;
	public View outlineView;

	public ChatItemViewHolder(final View itemView) {
		super(itemView);
		View contents = itemView.findViewById(ViewIds.contents);
		es2.d(contents, "view.findViewById(R.id.contents)");
		this.contentsLayout = (RelativeLayout) contents;
		View image = itemView.findViewById(ViewIds.image);
		es2.d(image, "view.findViewById(R.id.image)");
		this.imageView = (ImageView) image;
		View avatar = itemView.findViewById(ViewIds.avatar);
		es2.d(avatar, "view.findViewById(R.id.avatar)");
		this.avatarView = (ImageView) avatar;
		View text = itemView.findViewById(ViewIds.text);
		es2.d(text, "view.findViewById(R.id.text)");
		this.textView = (StyledTextView) text;
		View outline = itemView.findViewById(ViewIds.outline);
		es2.d(outline, "view.findViewById(R.id.outline)");
		this.outlineView = outline;
	}

	@Override
	public void applyStyle(final ChatStyle chatStyle) {
		es2.e(chatStyle, "chatStyle");
		final ChatStyle.ItemStyle s = chatStyle.itemStyle;
		final View view = itemView;
		final int calculateImageSize = ChatUtils.computeImageSize(view, chatStyle);
		ChatUtils.applyItemStyle(view, s);
		final ImageView avatarView = this.avatarView;
		if (avatarView == null) {
			es2.k("avatar");
			throw null;
		}
		avatarView.setImageResource(s.avatarRes);
		View outlineView = this.outlineView;
		if (outlineView == null) {
			es2.k("outline");
			throw null;
		}
		ChatUtils.applyOutline(outlineView, s.background);
		StyledTextView textView = this.textView;
		if (textView == null) {
			es2.k("text");
			throw null;
		}
		ChatUtils.applyTextColor(textView, s.textColor);
		ChatUtils.applyFont(textView, s.font);
		ChatUtils.applyTextSize(textView, s.textSize, 0, 2);
		RelativeLayout relativeLayout = this.contentsLayout;
		if (relativeLayout == null) {
			es2.k("contents");
			throw null;
		}
		ChatUtils.applyBackground(relativeLayout, s.background);
		ChatUtils.setSize(relativeLayout, calculateImageSize, null);
		ImageView imageView = this.imageView;
		if (imageView != null) {
			ChatUtils.setSize(imageView, calculateImageSize, calculateImageSize);
		} else {
			es2.k("image");
			throw null;
		}
	}

	@Override
	public void bindChatItem(final ChatItem chatItem) {
		es2.e(chatItem, "chatItem");
		super.bindChatItem(chatItem);
		final ToggleItem toggleItem = (ToggleItem)chatItem;
		final ImageView avatarView = this.avatarView;
		if (avatarView == null) {
			es2.k("avatar");
			throw null;
		}
		avatarView.setVisibility((toggleItem.showAvatar ? 0 : 8));
		final View itemView = this.itemView;
		TextView textView = this.textView;
		if (textView == null) {
			es2.k("text");
			throw null;
		}
		textView.setText(ChatUtils.resolveText(itemView, toggleItem.text));
		ImageView imageView = this.imageView;
		if (imageView != null) {
			imageView.setImageResource(ChatUtils.resolveDrawable(itemView, toggleItem.image));
		} else {
			es2.k("image");
			throw null;
		}
	}

	@Override
	public void updateAvatar(final ChatItem chatItem) {
		es2.e(chatItem, "chatItem");
		final ImageView avatarView = this.avatarView;
		if (avatarView != null) {
			avatarView.setVisibility(((ToggleItem)chatItem).showAvatar ? 0 : 8);
		} else {
			es2.k("avatar");
			throw null;
		}
	}
}
