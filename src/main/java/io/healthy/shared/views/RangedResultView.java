/*
 * Shows a ranged result in one of two ways. bind(RangedResultItem, RangedResultStyle) rebuilds the
 * children from the item: styled texts, a row of the range's values with the result's one coloured
 * and bold, and, if there is information, a button and a text whose state setResultSelected sets.
 * bind(RangedResult) instead fills two text views found by id in a layout already inflated into
 * this view. The View.OnClickListener overload of setInfoClickListener also works on that layout.
 */
package io.healthy.shared.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.R;
import unnamed.RangedResult;
import unnamed.RangedResultItem;
import unnamed.RangedResultStyle;

/**
 * A ranged result: title, subtitle, the range's values with the result's one in its color, and a
 * button that shows or hides the result's information (results list: bind(RangedResultItem,
 * RangedResultStyle)); in the chat, a row of its layout's title and information
 * (bind(RangedResult)).
 */
public class RangedResultView extends LinearLayout {
    public RangedResultItem item;
    public TextView infoButton;
    public TextView infoText;
    public Function0<Unit> infoClickListener;

    public RangedResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(RangedResultItem item, RangedResultStyle style) {
        this.item = item;
        // Removing all children lets a reused view be bound again without stacking old rows. A
        // zero resource id in the style leaves that setting as it is.
        removeAllViews();
        if (style.horizontalMarginRes != 0) {
            int margin = getResources().getDimensionPixelSize(style.horizontalMarginRes);
            setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
        }
        if (style.radiusRes != 0 && getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setCornerRadius(getResources().getDimension(style.radiusRes));
        }
        addText(this, item.title, style, style.titleSizeRes, style.titleColorRes);
        if (item.subtitle != null) {
            addText(this, item.subtitle, style, style.subtitleSizeRes, style.subtitleColorRes);
        }
        LinearLayout range = new LinearLayout(getContext());
        addView(range);
        for (int i = 0; i < item.range.size(); i++) {
            TextView value = addText(range, item.range.get(i), style, style.textSizeRes, style.textColorRes);
            value.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Only the value at resultIndex is highlighted; an index outside the range highlights
            // none.
            if (i == item.resultIndex) {
                value.setTextColor(ContextCompat.getColor(getContext(), item.colorRes));
                value.setTypeface(value.getTypeface(), Typeface.BOLD);
            }
        }
        // Cleared so that an item without information leaves no stale button for setResultSelected
        // to change.
        infoButton = null;
        infoText = null;
        if (item.information != null) {
            // The label starts empty; setResultSelected at the end of bind sets it.
            infoButton = addText(this, "", style, style.buttonSizeRes, style.buttonColorRes);
            infoButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it can be set before or after bind.
                    if (infoClickListener != null) {
                        infoClickListener.invoke();
                    }
                }
            });
            infoText = addText(this, item.information.text, style, style.textSizeRes, style.textColorRes);
        }
        setResultSelected(item.selected);
    }

    private TextView addText(LinearLayout parent, String text, RangedResultStyle style, int sizeRes, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(text);
        if (style.textFontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(getContext(), style.textFontRes), style.textStyle);
        }
        if (sizeRes != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        }
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        parent.addView(view);
        return view;
    }

    public void setInfoClickListener(Function0<Unit> listener) {
        infoClickListener = listener;
    }

    /** Shows the information while selected, and keeps the bound item's flag with it. */
    public void setResultSelected(boolean selected) {
        // Needs a bound item: before the first bind, item is null and this throws.
        item.selected = selected;
        if (infoButton != null) {
            infoButton.setText(selected ? item.information.expandedButtonTitle : item.information.collapsedButtonTitle);
            infoText.setVisibility(selected ? VISIBLE : GONE);
        }
    }

    public void bind(RangedResult result) {
        ((TextView) findViewById(R.id.text)).setText(result.title);
        TextView info = findViewById(R.id.rangedResultInfo);
        // Without information, the row shows the subtitle. With it, the row shows the text while
        // selected and the collapsed button title otherwise.
        info.setText(result.information == null ? result.subtitle
                : result.selected ? result.information.text : result.information.collapsedButtonTitle);
    }

    /**
     * Serves the chat row's layout. The Function0 listener is the one the button built by the
     * other bind calls.
     */
    public void setInfoClickListener(View.OnClickListener listener) {
        findViewById(R.id.rangedResultInfo).setOnClickListener(listener);
    }
}
