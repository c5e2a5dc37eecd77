package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Layout helpers of the old chat rows.
 */
public final class ChatLayoutUtils {
    private ChatLayoutUtils() {
    }

    /** The width the text view takes for its text, at most maxWidth pixels. */
    public static int measureWidth(TextView view, int maxWidth) {
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
