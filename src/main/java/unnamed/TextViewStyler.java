/*
 * Reads each Paris_TextView attribute present in a style and applies it to the wrapped TextView,
 * in a fixed order inside processAttributes. Most values go straight to the view through the
 * proxy's getView. Drawables, font family, inputType, singleLine and text style are handed to the
 * proxy, and afterStyle applies them last. applyParent lets a ViewStyleApplier handle the
 * View-level part of the same style. Because each setter runs in turn, a later attribute overrides
 * what an earlier one set, such as textAppearance against textColor or textSize.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import android.view.ViewStyleApplier;

import androidx.core.widget.TextViewCompat;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.proxies.TextViewProxy;
import com.airbnb.paris.styles.Style;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;

/**
 * Applies Paris_TextView attributes to a TextView through a TextViewProxy. Some values are collected
 * on the proxy and applied together at the end of processAttributes.
 */
public final class TextViewStyler extends StyleApplier<TextViewProxy, TextView> {
    public TextViewStyler(TextView textView) {
        super(new TextViewProxy(textView));
    }

    @Override
    public int[] attributes() {
        // Every hasValue check below uses an index into this array, so it has to match the
        // R.styleable.Paris_TextView_* constants.
        return R.styleable.Paris_TextView;
    }

    @Override
    public void applyParent(Style style) {
        // getView is the styled TextView, which the view-level applier treats as a plain View.
        ViewStyleApplier viewStyler = new ViewStyleApplier(getView());
        viewStyler.setDebugListener(getDebugListener());
        // Delegates to a view styler that shares this styler's debug listener.
        viewStyler.apply(style);
    }

    @Override
    public void processStyleableFields(Style attributeSet, TypedArrayWrapper styledAttributes) {
        getView().getContext().getResources();
    }

    @Override
    public void processAttributes(Style attributeSet, TypedArrayWrapper styledAttributes) {
        getView().getContext().getResources();
        // textAppearance is applied first, so explicit attributes later in this method, such as
        // textColor or textSize, replace the values it sets.
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textAppearance)) {
            TextViewProxy proxy = getProxy();
            final int textAppearance = styledAttributes.getResourceId(R.styleable.Paris_TextView_android_textAppearance);
            TextViewCompat.setTextAppearance(proxy.getView(), textAppearance);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_drawableBottom)) {
            // Only sides present in the style are passed to the proxy; absent sides are not
            // touched here.
            getProxy().setDrawableBottom(styledAttributes.getDrawable(R.styleable.Paris_TextView_android_drawableBottom));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_drawableLeft)) {
            getProxy().setDrawableLeft(styledAttributes.getDrawable(R.styleable.Paris_TextView_android_drawableLeft));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_drawableRight)) {
            getProxy().setDrawableRight(styledAttributes.getDrawable(R.styleable.Paris_TextView_android_drawableRight));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_drawableTop)) {
            getProxy().setDrawableTop(styledAttributes.getDrawable(R.styleable.Paris_TextView_android_drawableTop));
        }
        // Padding is set on the view directly, unlike the drawables, so it takes effect before
        // afterStyle.
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_drawablePadding)) {
            TextViewProxy proxy = getProxy();
            final int padding = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_drawablePadding);
            proxy.getView().setCompoundDrawablePadding(padding);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_ellipsize)) {
            // The style's enum integer maps 1 to START, 2 to MIDDLE, 3 to END and 4 to MARQUEE;
            // any other value, 0 included, throws, so a value of 3 truncates with END.
            final int ellipsize = styledAttributes.getInt(R.styleable.Paris_TextView_android_ellipsize);
            TextView textView = getProxy().getView();
            final TextUtils.TruncateAt truncateAt;
            switch (ellipsize) {
                default: {
                    throw new IllegalStateException("Invalid value for ellipsize. " + ellipsize);
                }
                case 4: {
                    truncateAt = TextUtils.TruncateAt.MARQUEE;
                    break;
                }
                case 3: {
                    truncateAt = TextUtils.TruncateAt.END;
                    break;
                }
                case 2: {
                    truncateAt = TextUtils.TruncateAt.MIDDLE;
                    break;
                }
                case 1: {
                    truncateAt = TextUtils.TruncateAt.START;
                    break;
                }
            }
            textView.setEllipsize(truncateAt);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_fontFamily)) {
            getProxy().setFontFamily(styledAttributes.getFont(R.styleable.Paris_TextView_android_fontFamily));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_hint)) {
            TextViewProxy proxy = getProxy();
            final CharSequence hint = styledAttributes.getText(R.styleable.Paris_TextView_android_hint);
            proxy.getView().setHint(hint);
        }
        // inputType is applied now and also kept on the proxy for the singleLine and password checks
        // below.
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_inputType)) {
            TextViewProxy proxy = getProxy();
            final int inputType = styledAttributes.getInt(R.styleable.Paris_TextView_android_inputType);
            proxy.setInputType(inputType);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_gravity)) {
            TextViewProxy proxy = getProxy();
            final int gravity = styledAttributes.getInt(R.styleable.Paris_TextView_android_gravity);
            // The raw Gravity flags are passed through unchanged.
            proxy.getView().setGravity(gravity);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_letterSpacing)) {
            TextViewProxy proxy = getProxy();
            final float letterSpacing = styledAttributes.getFloat(R.styleable.Paris_TextView_android_letterSpacing);
            // The float is in ems and goes to the view unchanged.
            proxy.getView().setLetterSpacing(letterSpacing);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_lines)) {
            TextViewProxy proxy = getProxy();
            final int lines = styledAttributes.getInt(R.styleable.Paris_TextView_android_lines);
            proxy.getView().setLines(lines);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_lineSpacingExtra)) {
            TextViewProxy proxy = getProxy();
            final int lineSpacingExtra = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_lineSpacingExtra);
            TextView textView = proxy.getView();
            // The current multiplier is read back so only the extra spacing changes.
            final float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
            textView.setLineSpacing((float) lineSpacingExtra, lineSpacingMultiplier);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_lineSpacingMultiplier)) {
            TextViewProxy proxy = getProxy();
            final float lineSpacingMultiplier = styledAttributes.getFloat(R.styleable.Paris_TextView_android_lineSpacingMultiplier);
            TextView textView = proxy.getView();
            // Reads the extra spacing back from the view, which may be the value just set above,
            // so with extra 4px and multiplier 1.5 the calls end at setLineSpacing(4, 1.5) and
            // neither value is lost.
            final float lineSpacingExtra = textView.getLineSpacingExtra();
            textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_maxLines)) {
            TextViewProxy proxy = getProxy();
            final int maxLines = styledAttributes.getInt(R.styleable.Paris_TextView_android_maxLines);
            proxy.getView().setMaxLines(maxLines);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_minLines)) {
            TextViewProxy proxy = getProxy();
            final int minLines = styledAttributes.getInt(R.styleable.Paris_TextView_android_minLines);
            proxy.getView().setMinLines(minLines);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_maxWidth)) {
            TextViewProxy proxy = getProxy();
            final int maxWidth = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_maxWidth);
            proxy.getView().setMaxWidth(maxWidth);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_minWidth)) {
            TextViewProxy proxy = getProxy();
            final int minWidth = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_minWidth);
            proxy.getView().setMinWidth(minWidth);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_singleLine)) {
            getProxy().setSingleLine(styledAttributes.getBoolean(R.styleable.Paris_TextView_android_singleLine));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_text)) {
            TextViewProxy proxy = getProxy();
            final CharSequence text = styledAttributes.getText(R.styleable.Paris_TextView_android_text);
            proxy.getView().setText(text);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textAllCaps)) {
            TextViewProxy proxy = getProxy();
            final boolean allCaps = styledAttributes.getBoolean(R.styleable.Paris_TextView_android_textAllCaps);
            // Applied after text, which works because all-caps is a display transformation and the
            // stored text stays as given.
            proxy.getView().setAllCaps(allCaps);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textColor)) {
            TextViewProxy proxy = getProxy();
            ColorStateList textColor;
            // A textColor entry that resolves to no color list falls back to solid black instead
            // of leaving the old color.
            if ((textColor = styledAttributes.getColorStateList(R.styleable.Paris_TextView_android_textColor)) == null) {
                textColor = ColorStateList.valueOf(Color.BLACK);
            }
            proxy.getView().setTextColor(textColor);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textColorHint)) {
            TextViewProxy proxy = getProxy();
            final ColorStateList hintTextColor = styledAttributes.getColorStateList(R.styleable.Paris_TextView_android_textColorHint);
            // Unlike textColor, a null hint color list is passed straight to the view.
            proxy.getView().setHintTextColor(hintTextColor);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textSize)) {
            TextViewProxy proxy = getProxy();
            // getDimensionPixelSize has already converted the style's unit, e.g. 16sp at a scale
            // of 2 gives 32, so using SP here would scale it twice.
            final int textSize = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_textSize);
            // The size is passed as pixels.
            proxy.getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_textStyle)) {
            getProxy().setTextStyle(styledAttributes.getInt(R.styleable.Paris_TextView_android_textStyle));
        }
        if (styledAttributes.hasValue(R.styleable.Paris_TextView_android_lineHeight)) {
            TextViewProxy proxy = getProxy();
            final int lineHeight = styledAttributes.getDimensionPixelSize(R.styleable.Paris_TextView_android_lineHeight);
            // Runs after lineSpacingExtra and lineSpacingMultiplier; setting a line height
            // rewrites the line spacing from the font metrics, so it overrides those two when both
            // are present.
            TextViewCompat.setLineHeight(proxy.getView(), lineHeight);
        }
        // Drawables, singleLine, inputType and the typeface collected above are applied together.
        getProxy().afterStyle(attributeSet);
    }
}
