/*
 * Robolectric checks for two copied Material component pieces, each at fixed inputs: the adapter
 * behind the date picker's row of day names, and the colour, float and rectangle evaluators with
 * the interpolators used by animations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies real Android views and resources on the JVM, so the adapter can build its
 * TextViews here.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialCopiesTest {

    @Test
    public void datePickerHeaderShowsTheDayNames() {
        // The views are created under a Material Components theme context rather than the bare
        // application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        FrameLayout parent = new FrameLayout(context);
        DaysOfWeekAdapter adapter = new DaysOfWeekAdapter();
        assertEquals(7, adapter.getCount());
        // Passing null as the convertView makes the adapter build a fresh view, and position 0 is
        // Sunday, so this week starts on Sunday.
        TextView sunday = (TextView) adapter.getView(0, null, parent);
        assertEquals("S", sunday.getText().toString());
        assertEquals("Column of days: Sunday", sunday.getContentDescription().toString());
        // The Sunday view is handed back as convertView, so the adapter may reuse it, yet the
        // description must now describe position 6.
        TextView saturday = (TextView) adapter.getView(6, sunday, parent);
        assertEquals("Column of days: Saturday", saturday.getContentDescription().toString());
        // The item for position 6 is 7, one more than the position.
        assertEquals(7, adapter.getItem(6));
    }

    @Test
    public void evaluatorsAtAFraction() {
        // Halfway from black to white gives 0xBA in each channel, not 0x80, so the channels are
        // not blended linearly on their raw 0–255 values.
        assertEquals(0xFFBABABA, (int) (Integer) ColorEvaluator.INSTANCE.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0f, (Float) new FloatTypeEvaluator(null).evaluate(0.5f, 0f, 0.1f), 0f);
        assertEquals(0.5f, (Float) new FloatTypeEvaluator(null).evaluate(0.5f, 0f, 1f), 0f);
        // Each edge is interpolated on its own: left 0→10 at one half gives 5, and right 10→30
        // gives 20.
        assertEquals(new Rect(5, 5, 20, 20), new RectEvaluator().evaluate(0.5f, new Rect(0, 0, 10, 10), new Rect(10, 10, 30, 30)));
        // A quarter of 0..10 is 2.5, and the expected 3 shows the result is rounded to the nearest
        // int, with the half rounded up.
        assertEquals(3, AnimationInterpolators.lerp(0, 10, 0.25f));
        assertEquals(0.5f, AnimationInterpolators.LINEAR_INTERPOLATOR.getInterpolation(0.5f), 0f);
        assertEquals(1f, AnimationInterpolators.EASE_IN_OUT_INTERPOLATOR.getInterpolation(1f), 0.001f);
    }
}
