/*
 * Formats a string resource with plain-text arguments and returns the result as a
 * SpannableStringBuilder. Each FormatArg wraps one argument's text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.Objects;

public class TextFormatter {

    public final Context context;
    public final Resources resources;

    public final SparseArray<Object> spans;

    public TextFormatter(Context context) {
        this.context = context;
        this.resources = context.getResources();

        this.spans = new SparseArray<>();
    }

    /**
     * Fills the string resource with each argument's text. Every argument must be non-null; a
     * null element throws NullPointerException before the resource is read.
     */
    public CharSequence formatText(int resId, FormatArg... args) {
        String[] stringArgs = new String[args.length];

        for (int i = 0; i < args.length; i++) {
            Objects.requireNonNull(args[i]);
            stringArgs[i] = args[i].text;
        }

        // getString substitutes the texts into the resource's format. A FormatArg whose text is
        // null is formatted as "null", but it then throws NullPointerException in the loop below.
        String format = resources.getString(resId, stringArgs);
        SpannableStringBuilder formatted = new SpannableStringBuilder(format);

        int pos = 0;

        // This moves pos past each argument's text in turn. For example, with args "Al" and "Bo"
        // in "Hi Al and Bo", pos becomes 5, then 12. A text that is not found makes indexOf return
        // -1, so pos becomes the text's length minus 1.
        for (int i = 0; i < args.length; i++) {
            pos = format.indexOf(stringArgs[i], pos) + stringArgs[i].length();
            Objects.requireNonNull(args[i]);
        }

        return formatted;
    }


    public static class FormatArg implements Serializable {

        public final String text;

        public FormatArg(String text) {
            this.text = text;
        }
    }
}
