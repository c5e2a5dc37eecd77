package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function0;

/** View helpers of the question dialog. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Active: fully shown; inactive: dimmed (the view still takes taps, to flag an error). */
    public static void setActive(View view, boolean active) {
        view.setAlpha(active ? 1f : 0.4f);
    }

    public static void indicateError(View view) {
        view.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
    }

    /** The wrapper gets an elevation while content is hidden under it. */
    public static void attachToScroll(NestedScrollView scrollView, View wrapper) {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                wrapper.setElevation(v.canScrollVertically(1) ? 8f : 0f));
    }

    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
