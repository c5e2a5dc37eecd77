package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;

/**
 * Applies Paris_TextView attributes to a TextView through a po proxy. Some values are collected on
 * the proxy and applied together at the end of d.
 */
public final class TextViewStyler extends mo<po, TextView> {
    public TextViewStyler(TextView textView) {
        super(new po(textView));
    }

    public int[] c() {
        return lo.Paris_TextView;
    }

    public void b(uo style) {
        mo viewStyler = new x0(this.c);
        viewStyler.a = this.a;
        // Delegates to an x0 styler that shares this styler's a field.
        viewStyler.a(style);
    }

    public void e(uo attributeSet, wo styledAttributes) {
        this.c.getContext().getResources();
    }

    public void d(uo attributeSet, wo styledAttributes) {
        this.c.getContext().getResources();
        // textAppearance is applied first so the explicit attributes below override what it sets.
        if (styledAttributes.l(lo.Paris_TextView_android_textAppearance)) {
            po proxy = (po) this.b;
            final int textAppearance = styledAttributes.i(lo.Paris_TextView_android_textAppearance);
            AppCompatDelegateImpl.i.Y(proxy.a, textAppearance);
        }
        // Side drawables are only recorded here and are applied in one call after all attributes
        // are read.
        if (styledAttributes.l(lo.Paris_TextView_android_drawableBottom)) {
            ((po) this.b).e = styledAttributes.d(lo.Paris_TextView_android_drawableBottom);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_drawableLeft)) {
            ((po) this.b).b = styledAttributes.d(lo.Paris_TextView_android_drawableLeft);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_drawableRight)) {
            ((po) this.b).d = styledAttributes.d(lo.Paris_TextView_android_drawableRight);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_drawableTop)) {
            ((po) this.b).c = styledAttributes.d(lo.Paris_TextView_android_drawableTop);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_drawablePadding)) {
            po proxy = (po) this.b;
            final int padding = styledAttributes.c(lo.Paris_TextView_android_drawablePadding);
            proxy.a.setCompoundDrawablePadding(padding);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_ellipsize)) {
            final int ellipsize = styledAttributes.g(lo.Paris_TextView_android_ellipsize);
            TextView textView = ((po) this.b).a;
            final TextUtils.TruncateAt truncateAt;
            // 1 maps to START, 2 to MIDDLE, 3 to END and 4 to MARQUEE; any other value, including
            // 0, throws.
            switch (ellipsize) {
                default: {
                    throw new IllegalStateException(Strings.F("Invalid value for ellipsize. ", ellipsize));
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
        // Font family and textStyle are deferred and merged into a single setTypeface call at the
        // end.
        if (styledAttributes.l(lo.Paris_TextView_android_fontFamily)) {
            ((po) this.b).h = styledAttributes.f(lo.Paris_TextView_android_fontFamily);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_hint)) {
            po proxy = (po) this.b;
            final CharSequence hint = styledAttributes.k(lo.Paris_TextView_android_hint);
            proxy.a.setHint(hint);
        }
        // inputType is applied now and also kept in g for the singleLine and password checks
        // below.
        if (styledAttributes.l(lo.Paris_TextView_android_inputType)) {
            po proxy = (po) this.b;
            final int inputType = styledAttributes.g(lo.Paris_TextView_android_inputType);
            proxy.g = inputType;
            proxy.a.setInputType(inputType);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_gravity)) {
            po proxy = (po) this.b;
            final int gravity = styledAttributes.g(lo.Paris_TextView_android_gravity);
            proxy.a.setGravity(gravity);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_letterSpacing)) {
            po proxy = (po) this.b;
            final float letterSpacing = styledAttributes.e(lo.Paris_TextView_android_letterSpacing);
            proxy.a.setLetterSpacing(letterSpacing);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_lines)) {
            po proxy = (po) this.b;
            final int lines = styledAttributes.g(lo.Paris_TextView_android_lines);
            proxy.a.setLines(lines);
        }
        // The current multiplier is kept, and the multiplier branch keeps the current extra, so
        // both attributes take effect together.
        if (styledAttributes.l(lo.Paris_TextView_android_lineSpacingExtra)) {
            po proxy = (po) this.b;
            final int lineSpacingExtra = styledAttributes.c(lo.Paris_TextView_android_lineSpacingExtra);
            TextView textView = proxy.a;
            final float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
            textView.setLineSpacing((float) lineSpacingExtra, lineSpacingMultiplier);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_lineSpacingMultiplier)) {
            po proxy = (po) this.b;
            final float lineSpacingMultiplier = styledAttributes.e(lo.Paris_TextView_android_lineSpacingMultiplier);
            TextView textView = proxy.a;
            final float lineSpacingExtra = textView.getLineSpacingExtra();
            textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_maxLines)) {
            po proxy = (po) this.b;
            final int maxLines = styledAttributes.g(lo.Paris_TextView_android_maxLines);
            proxy.a.setMaxLines(maxLines);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_minLines)) {
            po proxy = (po) this.b;
            final int minLines = styledAttributes.g(lo.Paris_TextView_android_minLines);
            proxy.a.setMinLines(minLines);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_maxWidth)) {
            po proxy = (po) this.b;
            final int maxWidth = styledAttributes.c(lo.Paris_TextView_android_maxWidth);
            proxy.a.setMaxWidth(maxWidth);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_minWidth)) {
            po proxy = (po) this.b;
            final int minWidth = styledAttributes.c(lo.Paris_TextView_android_minWidth);
            proxy.a.setMinWidth(minWidth);
        }
        // singleLine is only recorded here, and inputType may override it at the end.
        if (styledAttributes.l(lo.Paris_TextView_android_singleLine)) {
            ((po) this.b).f = styledAttributes.a(lo.Paris_TextView_android_singleLine);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_text)) {
            po proxy = (po) this.b;
            final CharSequence text = styledAttributes.k(lo.Paris_TextView_android_text);
            proxy.a.setText(text);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_textAllCaps)) {
            po proxy = (po) this.b;
            final boolean allCaps = styledAttributes.a(lo.Paris_TextView_android_textAllCaps);
            proxy.a.setAllCaps(allCaps);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_textColor)) {
            po proxy = (po) this.b;
            ColorStateList textColor;
            if ((textColor = styledAttributes.b(lo.Paris_TextView_android_textColor)) == null) {
                // A null color list falls back to opaque black, 0xFF000000.
                textColor = ColorStateList.valueOf(-16777216);
            }
            proxy.a.setTextColor(textColor);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_textColorHint)) {
            po proxy = (po) this.b;
            final ColorStateList hintTextColor = styledAttributes.b(lo.Paris_TextView_android_textColorHint);
            proxy.a.setHintTextColor(hintTextColor);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_textSize)) {
            po proxy = (po) this.b;
            final int textSize = styledAttributes.c(lo.Paris_TextView_android_textSize);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is passed as pixels.
            proxy.a.setTextSize(0, (float) textSize);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_textStyle)) {
            ((po) this.b).i = styledAttributes.g(lo.Paris_TextView_android_textStyle);
        }
        if (styledAttributes.l(lo.Paris_TextView_android_lineHeight)) {
            po proxy = (po) this.b;
            final int lineHeight = styledAttributes.c(lo.Paris_TextView_android_lineHeight);
            AppCompatDelegateImpl.i.V(proxy.a, lineHeight);
        }
        po proxy = (po) this.b;
        final Drawable[] compoundDrawables = proxy.a.getCompoundDrawables();
        // The order is left, top, right, bottom, and a side with no new drawable keeps its current
        // one.
        proxy.a.setCompoundDrawablesWithIntrinsicBounds(
                proxy.b != null ? proxy.b : compoundDrawables[0],
                proxy.c != null ? proxy.c : compoundDrawables[1],
                proxy.d != null ? proxy.d : compoundDrawables[2],
                proxy.e != null ? proxy.e : compoundDrawables[3]);
        // Cleared so a later pass does not reapply these drawables.
        proxy.b = null;
        proxy.c = null;
        proxy.d = null;
        proxy.e = null;
        if (proxy.f != null) {
            if (proxy.g != null) {
                // When both are set, the input type decides singleLine. Mask 0x2000f keeps the
                // class bits and the multi-line flag, and 131073 is 0x20001, the text class plus
                // that flag.
                final int inputType = proxy.g;
                // single line unless the input type is multi-line text
                proxy.f = !((inputType & 0x2000f) == 131073);
            }
            proxy.a.setSingleLine(proxy.f);
        }
        if (proxy.g != null) {
            // The low 12 bits hold class and variation: 129 is 0x81 text password, 225 is 0xE1 web
            // password and 18 is 0x12 number password. This method sets the transformation but
            // never clears it.
            final int variation = proxy.g & 0xFFF;
            final boolean isPassword = variation == 129 || variation == 225 || variation == 18;
            if (isPassword) {
                proxy.a.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        // Cleared so a later pass without inputType does not repeat these inputType-driven
        // changes.
        proxy.g = null;
        if (proxy.h != null || proxy.i != null) {
            // A missing family reuses the current typeface, and a missing style takes that
            // typeface's own style.
            final Typeface typeface = (proxy.h != null) ? proxy.h : proxy.a.getTypeface();
            final int style = (proxy.i != null) ? proxy.i : typeface.getStyle();
            proxy.a.setTypeface(Typeface.create(typeface, style), style);
        }
    }
}
