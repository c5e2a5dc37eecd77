package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls until the found target view fits its box, with the duration scaled to distance.
 */
public class LinearSmoothScroller extends RecyclerView.SmoothScroller
{
    public final DecelerateInterpolator decelerateInterpolator;
    public final DisplayMetrics displayMetrics;
    public final LinearInterpolator linearInterpolator;
    public float millisPerPixel;
    public int offsetX;
    public int offsetY;
    public boolean speedCalculated;
    public PointF targetPoint;
    
    public LinearSmoothScroller(final Context context) {
        this.linearInterpolator = new LinearInterpolator();
        this.decelerateInterpolator = new DecelerateInterpolator();
        this.speedCalculated = false;
        this.offsetX = 0;
        this.offsetY = 0;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
    
    @Override
    public void onTargetFound(final View view, final RecyclerView.State state, final RecyclerView.SmoothScroller.Action action) {
        final PointF targetPoint = this.targetPoint;
        int dy = 0;
        // The sign of the target point on each axis selects the edge to snap to.
        int horizontalSnap;
        if (targetPoint != null && targetPoint.x != 0.0F) {
            horizontalSnap = targetPoint.x > 0.0F ? 1 : -1;
        }
        else {
            horizontalSnap = 0;
        }
        final RecyclerView.LayoutManager layoutManager = this.c;
        int dx;
        // dx stays 0 when there is no layout manager or e() is false. Margins widen the view's
        // extent, so the margins are brought into the box as well.
        if (layoutManager != null && layoutManager.e()) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            dx = this.calculateDtToFit(layoutManager.D(view) - layoutParams.leftMargin, layoutManager.G(view) + layoutParams.rightMargin, layoutManager.O(), layoutManager.p - layoutManager.P(), horizontalSnap);
        }
        else {
            dx = 0;
        }
        final PointF verticalTarget = this.targetPoint;
        int verticalSnap;
        if (verticalTarget != null && verticalTarget.y != 0.0F) {
            verticalSnap = verticalTarget.y > 0.0F ? 1 : -1;
        }
        else {
            verticalSnap = 0;
        }
        final RecyclerView.LayoutManager verticalManager = this.c;
        if (verticalManager != null && verticalManager.f()) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            dy = this.calculateDtToFit(verticalManager.H(view) - layoutParams.topMargin, verticalManager.B(view) + layoutParams.bottomMargin, verticalManager.Q(), verticalManager.q - verticalManager.N(), verticalSnap);
        }
        // Example at 160 dpi with dx=300 and dy=400: distance 500, 500*0.15625 gives 78.125,
        // rounded up to 79; 79/0.3356 is about 235.4, rounded up to 236 ms.
        final int duration = (int)Math.ceil(this.calculateTimeForScrolling((int)Math.sqrt(dy * dy + dx * dx)) / 0.3356);
        // A zero distance gives a zero duration, so no update is issued.
        if (duration > 0) {
            // The offsets are how far the view must move, so the scroll is by the opposite amount.
            action.update(-dx, -dy, duration, this.decelerateInterpolator);
        }
    }
    
    /**
     * With -1 the view's start goes to the box start, with 1 its end goes to the box end, and with
     * 0 it moves only as far as needed to fit; any other value throws. Example with 0: box
     * 0..1000, view 1100..1300 gives -300.
     */
    public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
        if (snapPreference != -1) {
            if (snapPreference != 0) {
                if (snapPreference != 1) {
                    throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                }
                return boxEnd - viewEnd;
            }
            final int startOffset = boxStart - viewStart;
            if (startOffset > 0) {
                return startOffset;
            }
            final int endOffset = boxEnd - viewEnd;
            if (endOffset < 0) {
                return endOffset;
            }
            return 0;
        }
        return boxStart - viewStart;
    }
    
    public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // 25 ms per inch: at 160 dpi each pixel takes 0.15625 ms.
        return 25.0f / displayMetrics.densityDpi;
    }
    
    public int calculateTimeForScrolling(final int distance) {
        final float absoluteDistance = Math.abs(distance);
        // Computed once and cached, so later changes to the display metrics are not seen.
        if (!this.speedCalculated) {
            this.millisPerPixel = this.calculateSpeedPerPixel(this.displayMetrics);
            this.speedCalculated = true;
        }
        return (int)Math.ceil(absoluteDistance * this.millisPerPixel);
    }
}
