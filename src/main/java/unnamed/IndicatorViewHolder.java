/*
 * Holds a chat row whose three indicator views grow in one after another and then shrink away. The
 * constructor looks up the indicator, outline and avatar views once; bindStyle applies the item
 * style, avatar image and outline corner radius; bindItem resets the indicators to zero scale and
 * calls animateIndicators. The animations are chained through end actions: the third indicator's
 * scale-in ends by starting the scale-out of all three, and the last scale-out ends with
 * IndicatorsHiddenAction. Every animation goes through animateScale, which scales X and Y together
 * over 450 ms.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.widget.ImageView;

public final class IndicatorViewHolder extends ChatHolder {
    public ImageView avatarView;
    public View indicator1View;
    public View indicator2View;
    public View indicator3View;
    public View outlineView;

    public IndicatorViewHolder(View itemView) {
        super(itemView);
        // This check runs only after super(itemView) has already been called.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Each lookup is checked, so a layout missing one of these ids fails here with an
        // exception instead of at first use.
        View indicator1 = itemView.findViewById(R.id.indicator1);
        Intrinsics.checkExpressionValueIsNotNull(indicator1, "view.findViewById(R.id.indicator1)");
        this.indicator1View = indicator1;
        View indicator2 = itemView.findViewById(R.id.indicator2);
        Intrinsics.checkExpressionValueIsNotNull(indicator2, "view.findViewById(R.id.indicator2)");
        this.indicator2View = indicator2;
        View indicator3 = itemView.findViewById(R.id.indicator3);
        Intrinsics.checkExpressionValueIsNotNull(indicator3, "view.findViewById(R.id.indicator3)");
        this.indicator3View = indicator3;
        View outline = itemView.findViewById(R.id.outline);
        Intrinsics.checkExpressionValueIsNotNull(outline, "view.findViewById(R.id.outline)");
        this.outlineView = outline;
        View avatar = itemView.findViewById(R.id.avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatar, "view.findViewById(R.id.avatar)");
        // The avatar id must name an ImageView, or this cast throws ClassCastException.
        this.avatarView = (ImageView) avatar;
    }

    public static void scaleIn(IndicatorViewHolder holder, View view, long startDelay, Function0<Unit> endAction, int mask) {
        // Bit 2 of mask forces the start delay to 0, while mask 4 keeps it; the endAction argument
        // is not passed on, so no end action is attached.
        holder.animateScale(view, 1.0F, (mask & 2) != 0 ? 0L : startDelay, null);
    }

    public static void scaleOut(IndicatorViewHolder holder, View view, long startDelay, Function0<Unit> endAction, int mask) {
        // Same mask rule as scaleIn, but the view is scaled down to 0.
        holder.animateScale(view, 0.0F, (mask & 2) != 0 ? 0L : startDelay, null);
    }

    @Override
    public void bindStyle(ChatStyle chatStyle) {
        Intrinsics.checkParameterIsNotNull(chatStyle, "chatStyle");
        ChatStyle.ItemStyle style = chatStyle.itemStyle;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ChatUtils.applyItemStyle(view, style);
        ImageView avatar = this.avatarView;
        // avatarView and outlineView are set by the constructor, so these checks throw only if a
        // field was later set to null.
        if (avatar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
        avatar.setImageResource(style.avatarRes);
        View outline = this.outlineView;
        if (outline != null) {
            ChatUtils.setCornerRadius(outline, style.radiusRes);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("outline");
            throw null;
        }
    }

    @Override
    public void bindItem(ChatFlowItem chatItem) {
        Intrinsics.checkParameterIsNotNull(chatItem, "chatItem");
        super.bindItem(chatItem);
        // The item must be an IndicatorItem or this cast throws ClassCastException; its contents
        // are not read here.
        IndicatorItem indicatorItem = (IndicatorItem) chatItem;
        View first = this.indicator1View;
        if (first != null) {
            // Zero scale hides every indicator first, so each bind starts the sequence over from
            // nothing.
            first.setScaleX(0.0f);
            first.setScaleY(0.0f);
            View second = this.indicator2View;
            if (second != null) {
                second.setScaleX(0.0f);
                second.setScaleY(0.0f);
                View third = this.indicator3View;
                if (third != null) {
                    third.setScaleX(0.0f);
                    third.setScaleY(0.0f);
                    // With a 350 ms delay the first indicator grows from 350 to 800 ms, the second
                    // from 450 to 900 and the third from 550 to 1000, when the scale-out starts.
                    animateIndicators(350);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("indicator3");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("indicator2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("indicator1");
        throw null;
    }

    public final void animateIndicators(long startDelay) {
        View first = this.indicator1View;
        if (first != null) {
            // mask 4 leaves bit 2 clear, so startDelay is kept; each later indicator starts 100 ms
            // after the one before.
            scaleIn(this, first, startDelay, null, 4);
            View second = this.indicator2View;
            if (second != null) {
                scaleIn(this, second, startDelay + 100, null, 4);
                View third = this.indicator3View;
                if (third != null) {
                    // Once the last indicator is shown, scale all three back out.
                    final class ScaleOutAction extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            IndicatorViewHolder holder = IndicatorViewHolder.this;
                            View first = holder.indicator1View;
                            if (first == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicator1");
                                throw null;
                            }
                            // mask 6 has bit 2 set, so the first indicator starts shrinking at
                            // once; mask 4 keeps 100 ms for the second, and the third follows at
                            // 200 ms.
                            IndicatorViewHolder.scaleOut(holder, first, 0L, null, 6);
                            View second = holder.indicator2View;
                            if (second == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicator2");
                                throw null;
                            }
                            IndicatorViewHolder.scaleOut(holder, second, 100L, null, 4);
                            View third = holder.indicator3View;
                            if (third == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicator3");
                                throw null;
                            }
                            // Only this last shrink carries an end action, so
                            // IndicatorsHiddenAction runs after all three finish, 650 ms after the
                            // scale-out began.
                            holder.animateScale(third, 0.0F, 200L, new IndicatorsHiddenAction(holder));
                            return Unit.INSTANCE;
                        }

                        /**
                         * The delay argument is not stored; invoke uses its own fixed delays.
                         */
                        public ScaleOutAction(long delay) {
                            super(0);
                        }
                    }
                    animateScale(third, 1.0f, startDelay + 200, new ScaleOutAction(startDelay));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("indicator3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("indicator2");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("indicator1");
            throw null;
        }
    }

    public final void animateScale(View view, float scale, long startDelay, Function0<Unit> endAction) {
        // A null endAction reaches withEndAction as null; otherwise it is wrapped in
        // EndActionRunnable. Each call sets its own start delay, counted from this call.
        view.animate().scaleX(scale).scaleY(scale).setDuration(450).setStartDelay(startDelay)
                .withEndAction((Runnable) (endAction != null ? new EndActionRunnable(endAction) : endAction)).start();
    }
}
