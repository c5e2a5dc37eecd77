/*
 * Checks that GuidelineReference places a GuideWidget inside its parent's horizontal run. One
 * guide is placed by percent and the other by end margin. Each reference is applied first, and
 * applyToWidget copies the result into the widget once the parent's run is resolved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstraintCopiesTest {

    private static GuideWidget guide(LayoutWidget parent) {
        GuideWidget guide = new GuideWidget();
        guide.orientation = 1;
        guide.container = parent;
        return guide;
    }

    @Test
    public void guidelineIsPlacedByPercentOrMargin() {
        LayoutWidget parent = new LayoutWidget();
        GuideWidget half = guide(parent);
        half.percent = 0.5f;
        GuidelineReference halfRun = new GuidelineReference(half);
        halfRun.apply();
        GuideWidget fromEnd = guide(parent);
        fromEnd.endMargin = 40;
        GuidelineReference fromEndRun = new GuidelineReference(fromEnd);
        fromEndRun.apply();

        // The parent spans 0 to 301: half of 301 is 150.5, which the test expects as 151, and an
        // end margin of 40 gives 301 - 40 = 261.
        parent.horizontalRun.start.resolve(0);
        parent.horizontalRun.end.resolve(301);
        halfRun.applyToWidget();
        fromEndRun.applyToWidget();
        assertEquals(151, half.x);
        assertEquals(151, half.horizontalRun.end.value);
        assertEquals(261, fromEnd.x);
    }
}
