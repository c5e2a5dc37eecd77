/*
 * Smooth-scrolls a RecyclerView so that the target view lands on the position chosen by the
 * PagerSnapHelper, moving at a fixed speed with a capped duration.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenteredSmoothScroller extends LinearSmoothScroller {

    public final PagerSnapHelper helper;

    public CenteredSmoothScroller(PagerSnapHelper snapHelper, Context context) {
        super(context);
        this.helper = snapHelper;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // The distances come from the snap helper, so the scroll ends exactly where a snap would
        // put the view.
        int[] distances = this.helper.calculateDistanceToFinalSnap(getLayoutManager(), targetView);
        int dx = distances[0];
        int dy = distances[1];
        // The time is taken for the larger of the two distances, capped at 100 by
        // calculateTimeForScrolling, then divided by 0.3356 and rounded up. For example, a capped
        // 100 becomes ceil(297.97), which is 298.
        int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        if (time > 0) {
            action.update(dx, dy, time, this.decelerateInterpolator);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns 100 divided by the screen density in dots per inch, so one inch of travel costs
        // 100 units. At 480 dpi each pixel costs about 0.208.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

}
