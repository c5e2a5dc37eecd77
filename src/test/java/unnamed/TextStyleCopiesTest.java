/*
 * Robolectric tests for TextViewStyler, which applies a programmatic Paris style to a real
 * TextView, and for FontResolver.findBestMatch, which picks one font entry for a requested
 * Typeface style. The first test reads each styled attribute back from the view. The second builds
 * three font entries that differ in weight and italic flag, then checks which one is chosen, with
 * the italic flag read through ItemFieldAccessor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import com.airbnb.paris.styles.ProgrammaticStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStyleCopiesTest {

    @Test
    public void textStyleIsApplied() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        new TextViewStyler(textView).apply(new ProgrammaticStyle.Builder()
                .put(android.R.attr.text, "Hello")
                .put(android.R.attr.ellipsize, 3)
                .put(android.R.attr.maxLines, 2)
                .put(android.R.attr.inputType, 0x81)
                .put(android.R.attr.singleLine, false)
                .put(android.R.attr.textStyle, Typeface.BOLD)
                .build());
        assertEquals("Hello", textView.getText().toString());
        // The ellipsize value 3 is expected to come out as TruncateAt.END.
        assertEquals(TextUtils.TruncateAt.END, textView.getEllipsize());
        // A password input type is not multi-line, so it turns singleLine back on.
        assertEquals(1, textView.getMaxLines());
        assertTrue(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
        // getStyle gives the style bits of the typeface the view ended with, so BOLD here shows
        // the textStyle attribute reached the typeface.
        assertEquals(Typeface.BOLD, textView.getTypeface().getStyle());
    }

    @Test
    public void closestFontIsPicked() {
        // Each entry gives a file name, a weight and an italic flag; the last argument is a
        // different resource id for each entry.
        FontFileResourceEntry regular = new FontFileResourceEntry("r", 400, false, null, 0, 1);
        FontFileResourceEntry boldItalic = new FontFileResourceEntry("bi", 700, true, null, 0, 2);
        FontFileResourceEntry semiBold = new FontFileResourceEntry("sb", 600, false, null, 0, 3);
        FontFileResourceEntry[] fonts = {regular, boldItalic, semiBold};
        ItemFieldAccessor accessor = new ItemFieldAccessor(new FontResolver());
        // For BOLD, the italic 700-weight entry beats the non-italic 600 entry, so in this case a
        // matching weight counts for more than the italic mismatch.
        assertEquals(boldItalic, FontResolver.findBestMatch(fonts, Typeface.BOLD, accessor));
        assertEquals(regular, FontResolver.findBestMatch(fonts, Typeface.NORMAL, accessor));
        assertFalse(accessor.isItalic(semiBold));
    }
}
