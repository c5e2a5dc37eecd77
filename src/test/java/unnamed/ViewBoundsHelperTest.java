/*
 * Checks ViewBoundsHelper.findViewWithBoundFlags on three 100-tall children with tops at -50, 0
 * and 100, against a parent span of 0 to 150 given through a callback. The constants combine flags
 * that compare child edges with parent edges. The first call asks for a fully visible child and
 * falls back to a partly visible one; the second call asks only for a partly visible one.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.LinearLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBoundsHelperTest {
    // child start >= parent start and child end <= parent end: the child is wholly inside
    private static final int FULLY_VISIBLE = (1 | 2) | ((4 | 2) << 12);
    // child start < parent end: some of it shows
    private static final int PARTLY_VISIBLE = 4 << 4;

    @Test
    public void findsFirstFullyVisibleChildElseLastPartlyVisible() {
        final LinearLayout list = new LinearLayout(RuntimeEnvironment.getApplication());
        for (int top : new int[] {-50, 0, 100}) {
            View child = new View(list.getContext());
            child.layout(0, top, 10, top + 100);
            list.addView(child);
        }
        ViewBoundsHelper helper = new ViewBoundsHelper(new ViewBoundsHelper.ViewBoundsCallback() {
            public View getChildAt(int index) { return list.getChildAt(index); }
            public int getChildEnd(View view) { return view.getBottom(); }
            public int getChildStart(View view) { return view.getTop(); }
            public int getParentEnd() { return 150; }
            public int getParentStart() { return 0; }
        });
        // Child 0 spans -50 to 50 and starts above the parent, while child 1 spans 0 to 100 and
        // fits inside, so child 1 is the first fully visible child.
        assertSame(list.getChildAt(1), helper.findViewWithBoundFlags(0, 3, FULLY_VISIBLE, PARTLY_VISIBLE));
        // With no preferred flags, the last partly visible child wins: child 2 spans 100 to 200
        // and starts before the parent end at 150.
        assertSame(list.getChildAt(2), helper.findViewWithBoundFlags(0, 3, 0, PARTLY_VISIBLE));
    }
}
