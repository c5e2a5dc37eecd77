/*
 * View holder for a chat row showing a ChatBubble with an avatar, a text view, an outline view and
 * a Lottie animation. The constructor looks up each view by id and fails if one is missing.
 * bindStyle applies a ChatStyle's item style. bindItem sets the text, links and avatar visibility,
 * then loads and starts a Lottie segment chosen by the bubble's click action and badge flag.
 * updateItem sets no animation file, so it plays a new segment of whatever bindItem last loaded;
 * bindItem must therefore run first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import io.healthy.shared.views.StyledTextView;

public final class ProgressViewHolder extends ChatHolder {
    public ImageView avatar;
    public LottieAnimationView progressLottie;
    public View outline;

    public StyledTextView text;


    public ProgressViewHolder(View view) {
        super(view);
        // Each checkNotNullExpressionValue throws if the layout has no view with that id, and each
        // cast throws ClassCastException if the view has another type.
        View progressLottieView = view.findViewById(R.id.progressLottie);
        Intrinsics.checkNotNullExpressionValue(progressLottieView, "view.findViewById(R.id.progressLottie)");
        this.progressLottie = (LottieAnimationView) progressLottieView;
        View contentsView = view.findViewById(R.id.contents);
        Intrinsics.checkNotNullExpressionValue(contentsView, "view.findViewById(R.id.contents)");
        FrameLayout contents = (FrameLayout) contentsView;
        View textView = view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "view.findViewById(R.id.text)");
        this.text = (StyledTextView) textView;
        View outlineView = view.findViewById(R.id.outline);
        Intrinsics.checkNotNullExpressionValue(outlineView, "view.findViewById(R.id.outline)");
        this.outline = outlineView;
        View avatarView = view.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.avatar)");
        this.avatar = (ImageView) avatarView;
    }


    @Override
    public void bindStyle(ChatStyle chatStyle) {
        Intrinsics.checkNotNullParameter(chatStyle, "chatStyle");
        ChatStyle.ItemStyle itemStyle = chatStyle.itemStyle;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ChatUtils.applyItemStyle(itemView, itemStyle);
        // avatar, outline and text are checked in that order; a null one ends the call at
        // throwUninitializedPropertyAccessException or the throw null after it, a NullPointerException.
        ImageView imageView = this.avatar;
        if (imageView != null) {
            imageView.setImageResource(itemStyle.avatarRes);
            View view = this.outline;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outline");
                throw null;
            }
            ChatUtils.setCornerRadius(view, itemStyle.radiusRes);
            StyledTextView styledTextView = this.text;
            if (styledTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            } else {
                ChatUtils.setTextColorRes(styledTextView, itemStyle.textColorRes);
                ChatUtils.setTextSizeRes(styledTextView, itemStyle.textSizeRes);
                ChatUtils.setFont(styledTextView, itemStyle.textFontRes, itemStyle.textStyle);
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
    }


    @Override
    public void bindItem(ChatFlowItem chatItem) {
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        // The base bindItem runs before the cast below, so the base class sees the item even when
        // the cast then fails.
        super.bindItem(chatItem);
        // Callers must pass a ChatBubble; any other ChatFlowItem throws ClassCastException.
        ChatBubble messageItem = (ChatBubble) chatItem;
        StyledTextView styledTextView = this.text;
        if (styledTextView != null) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            styledTextView.setText(ChatUtils.formatText(itemView, messageItem.text));
            StyledTextView styledTextView2 = this.text;
            if (styledTextView2 != null) {
                ChatUtils.enableLinks(styledTextView2);
                ImageView imageView = this.avatar;
                if (imageView != null) {
                    // With showAvatar false, the avatar is set to GONE, so it takes no layout
                    // space.
                    imageView.setVisibility(messageItem.showAvatar ? View.VISIBLE : View.GONE);


                    // There are three cases. With no action, the Lottie view is hidden. With an
                    // action and showBadge, it plays from marker "0" to marker "1" and attaches
                    // ShowBadgeAnimationListener. With an action and no badge, it plays the
                    // segment of marker "3" and attaches ProgressAnimationListener. In both action
                    // cases the file is the action's filename plus ".json", so "spinner" loads
                    // "spinner.json".
                    ChatBubble.BubbleActions action = messageItem.clickAction;
                    if (action == null) {
                        LottieAnimationView lottieAnimationView = this.progressLottie;
                        if (lottieAnimationView != null) {
                            lottieAnimationView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressLottie");
                            throw null;
                        }
                    } else if (messageItem.showBadge) {
                        LottieAnimationView progressLottie = this.progressLottie;
                        if (progressLottie != null) {
                            // Cancelling first stops any animation still running from an earlier
                            // bind of this holder before the new file is loaded.
                            progressLottie.cancelAnimation();
                            progressLottie.setVisibility(View.VISIBLE);
                            progressLottie.setAnimation(action.filename + ".json");
                            progressLottie.setMinAndMaxFrame("0", "1", false);
                            // A repeat count of 0 plays the chosen segment once.
                            progressLottie.setRepeatCount(0);
                            progressLottie.playAnimation();
                            ChatUtils.addAnimationListener(progressLottie, new ShowBadgeAnimationListener(progressLottie));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressLottie");
                            throw null;
                        }
                    } else {
                        LottieAnimationView progressLottie = this.progressLottie;
                        if (progressLottie != null) {
                            progressLottie.cancelAnimation();
                            progressLottie.setVisibility(View.VISIBLE);
                            progressLottie.setAnimation(action.filename + ".json");
                            progressLottie.setMinAndMaxFrame("3");
                            progressLottie.setRepeatCount(0);
                            progressLottie.playAnimation();
                            ChatUtils.addAnimationListener(progressLottie, new ProgressAnimationListener(progressLottie));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressLottie");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("avatar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
    }

    @Override
    public void updateItem(ChatFlowItem chatItem) {
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        // As in bindItem, an item that is not a ChatBubble throws ClassCastException here.
        ChatBubble messageItem = (ChatBubble) chatItem;
        ImageView imageView = this.avatar;
        if (imageView != null) {
            imageView.setVisibility(messageItem.showAvatar ? View.VISIBLE : View.GONE);
            // Only a bubble with an action and no badge gets a new animation, switching to the
            // span from marker "2" to marker "3". Any other bubble changes only the avatar's
            // visibility. The text is never touched here.
            if (messageItem.clickAction == null || messageItem.showBadge) {
                return;
            }
            LottieAnimationView progressLottie = this.progressLottie;
            if (progressLottie != null) {
                progressLottie.cancelAnimation();
                progressLottie.setMinAndMaxFrame("2", "3", false);
                progressLottie.setRepeatCount(0);
                progressLottie.playAnimation();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressLottie");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
    }
}
