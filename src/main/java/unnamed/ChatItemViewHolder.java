/*
 * A chat-list view holder for a toggle item that shows an image, a styled text and an optional
 * avatar inside a rounded contents layout. The constructor looks up and casts the five child views
 * once. bindStyle applies the style's colours, font, text size, corner radii and image size, while
 * bindItem fills in the item's text, image and avatar visibility. updateItem refreshes only the
 * avatar. Each method reads its views through a null check that throws an uninitialized-property
 * exception naming the view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.healthy.shared.views.StyledTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemViewHolder extends ChatHolder {

	public RelativeLayout contentsLayout;
	public ImageView imageView;
	public ImageView avatarView;
	public StyledTextView textView;
	/**
	 * Kept as a plain View because only its corner radius is set.
	 */
	public View outlineView;

	public ChatItemViewHolder(final View itemView) {
		super(itemView);
		View contents = itemView.findViewById(R.id.contents);
		// Throws if the inflated layout lacks this id, so a wrong layout fails here at
		// construction rather than at bind time.
		Intrinsics.checkNotNullExpressionValue(contents, "view.findViewById(R.id.contents)");
		this.contentsLayout = (RelativeLayout) contents;
		View image = itemView.findViewById(R.id.image);
		Intrinsics.checkNotNullExpressionValue(image, "view.findViewById(R.id.image)");
		this.imageView = (ImageView) image;
		View avatar = itemView.findViewById(R.id.avatar);
		Intrinsics.checkNotNullExpressionValue(avatar, "view.findViewById(R.id.avatar)");
		this.avatarView = (ImageView) avatar;
		View text = itemView.findViewById(R.id.text);
		Intrinsics.checkNotNullExpressionValue(text, "view.findViewById(R.id.text)");
		this.textView = (StyledTextView) text;
		View outline = itemView.findViewById(R.id.outline);
		Intrinsics.checkNotNullExpressionValue(outline, "view.findViewById(R.id.outline)");
		this.outlineView = outline;
	}

	@Override
	public void bindStyle(final ChatStyle chatStyle) {
		Intrinsics.checkNotNullParameter(chatStyle, "chatStyle");
		final ChatStyle.ItemStyle s = chatStyle.itemStyle;
		final View view = itemView;
		// The size is computed before any styling and reused below, so the contents layout and the
		// image get the same value.
		final int imageSize = ChatUtils.computeImageSize(view, chatStyle);
		ChatUtils.applyItemStyle(view, s);
		final ImageView avatarView = this.avatarView;
		if (avatarView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("avatar");
			throw null;
		}
		avatarView.setImageResource(s.avatarRes);
		View outlineView = this.outlineView;
		if (outlineView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("outline");
			throw null;
		}
		// The outline and the contents layout read the same radius resource, so their corners
		// match.
		ChatUtils.setCornerRadius(outlineView, s.radiusRes);
		StyledTextView textView = this.textView;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("text");
			throw null;
		}
		ChatUtils.setTextColorRes(textView, s.textColorRes);
		ChatUtils.setFont(textView, s.textFontRes, s.textStyle);
		ChatUtils.setTextSizeRes(textView, s.textSizeRes);
		RelativeLayout relativeLayout = this.contentsLayout;
		if (relativeLayout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contents");
			throw null;
		}
		ChatUtils.setCornerRadius(relativeLayout, s.radiusRes);
		// Only one dimension is given here, with null for the other, while the image below gets
		// the size for both, giving a square image.
		ChatUtils.setSize(relativeLayout, imageSize, null);
		ImageView imageView = this.imageView;
		if (imageView != null) {
			ChatUtils.setSize(imageView, imageSize, imageSize);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("image");
			throw null;
		}
	}

	@Override
	public void bindItem(final ChatFlowItem chatItem) {
		Intrinsics.checkNotNullParameter(chatItem, "chatItem");
		// The base binding runs first; the view-specific content is set after it.
		super.bindItem(chatItem);
		// The cast throws ClassCastException if this holder is bound to any item that is not a
		// ToggleItem.
		final ToggleItem bubble = (ToggleItem)chatItem;
		final ImageView avatarView = this.avatarView;
		if (avatarView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("avatar");
			throw null;
		}
		// GONE, unlike INVISIBLE, removes the avatar from layout so it takes no space.
		avatarView.setVisibility(bubble.showAvatar ? View.VISIBLE : View.GONE);
		final View itemView = this.itemView;
		TextView textView = this.textView;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("text");
			throw null;
		}
		// Text and image are resolved against the item view, so its context supplies the
		// resources.
		textView.setText(ChatUtils.resolveText(itemView, bubble.text));
		ImageView imageView = this.imageView;
		if (imageView != null) {
			imageView.setImageResource(ChatUtils.resolveDrawable(itemView, bubble.image));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("image");
			throw null;
		}
	}

	@Override
	public void updateItem(final ChatFlowItem chatItem) {
		Intrinsics.checkNotNullParameter(chatItem, "chatItem");
		// Unlike bindItem, this does not call the base method and leaves text and image as they
		// were bound.
		final ImageView avatarView = this.avatarView;
		if (avatarView != null) {
			avatarView.setVisibility(((ToggleItem)chatItem).showAvatar ? View.VISIBLE : View.GONE);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("avatar");
			throw null;
		}
	}
}
