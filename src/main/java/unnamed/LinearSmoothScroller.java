/*
 * RecyclerView smooth scroller that moves toward a target position in two phases. While the target
 * view is not laid out, onSeekTargetStep issues 10000 px linear scrolls along the normalized
 * direction from computeScrollVectorForPosition and stores that direction in targetPoint. Once the
 * view is found, onTargetFound computes the distance that fits it inside the padded layout,
 * snapping to the edge that the direction's signs pick, and replaces the action with a
 * decelerating scroll. Scroll time comes from the display density, computed once and cached.
 * onStop clears the pending step and direction, so a new run starts without them.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller
{
    public final DecelerateInterpolator decelerateInterpolator;
    public final DisplayMetrics displayMetrics;
    public final LinearInterpolator linearInterpolator;
    /**
     * Milliseconds per pixel; valid only once speedCalculated is true.
     */
    public float millisPerPixel;
    /**
     * What is left of the current 10000 px seek step on each axis; 0 on both means no step is
     * pending.
     */
    public int offsetX;
    public int offsetY;
    public boolean speedCalculated;
    /**
     * Unit direction toward the target. It is null before the first seek step and after onStop,
     * and its signs choose the snap edge in onTargetFound.
     */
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
        final RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        int dx;
        // dx stays 0 when there is no layout manager or it cannot scroll horizontally. Margins
        // widen the view's extent, so the margins are brought into the box as well.
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            // The box is the area inside the padding; for example, padding 16 on each side and
            // width 1080 give a box of 16..1064.
            dx = this.calculateDtToFit(layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin, layoutManager.getDecoratedRight(view) + layoutParams.rightMargin, layoutManager.getPaddingLeft(), layoutManager.getWidth() - layoutManager.getPaddingRight(), horizontalSnap);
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
        final RecyclerView.LayoutManager verticalManager = this.getLayoutManager();
        if (verticalManager != null && verticalManager.canScrollVertically()) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            // Same fit computation on the vertical axis; dy stays 0 when vertical scrolling is not
            // possible.
            dy = this.calculateDtToFit(verticalManager.getDecoratedTop(view) - layoutParams.topMargin, verticalManager.getDecoratedBottom(view) + layoutParams.bottomMargin, verticalManager.getPaddingTop(), verticalManager.getHeight() - verticalManager.getPaddingBottom(), verticalSnap);
        }
        // Example: dx 300 and dy 400 give distance 500; at 160 dpi the time is ceil(500 * 0.15625)
        // = 79 ms, and 79 / 0.3356 = 235.4 rounds up to 236 ms.
        final int duration = (int)Math.ceil(this.calculateTimeForScrolling((int)Math.sqrt(dy * dy + dx * dx)) / 0.3356);
        // Duration is 0 only when dx and dy are both 0, meaning the view already fits; then the
        // action is left unchanged.
        if (duration > 0) {
            // Negated because calculateDtToFit gives how far the view must move, and scrolling
            // content by d moves views by -d.
            action.update(-dx, -dy, duration, this.decelerateInterpolator);
        }
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Clears the pending step and direction, so the next seek begins a fresh step instead of
        // finishing an old one.
        this.offsetX = 0;
        this.offsetY = 0;
        this.targetPoint = null;
    }

    /**
     * While the target is not laid out, scrolls towards it in steps of 10000 px (offsetX/offsetY
     * hold what is left of the current step) and keeps its direction in targetPoint for the snap.
     */
    @Override
    public void onSeekTargetStep(final int dx, final int dy, final RecyclerView.State state, final RecyclerView.SmoothScroller.Action action) {
        // With no child views laid out the scroll stops at once.
        if (this.getChildCount() == 0) {
            this.stop();
            return;
        }
        // Subtracts the distance just scrolled from the step's remainder, clamping to 0 when it
        // reaches or crosses zero (old times new is 0 or negative). Example: 10000 minus 3000
        // leaves 7000; 7000 minus 8000 would be -1000, so 0.
        this.offsetX = this.offsetX * (this.offsetX - dx) <= 0 ? 0 : this.offsetX - dx;
        this.offsetY = this.offsetY * (this.offsetY - dy) <= 0 ? 0 : this.offsetY - dy;
        // While either axis still has distance left, the current step is running and no new one is
        // issued.
        if (this.offsetX != 0 || this.offsetY != 0) {
            return;
        }
        final PointF vector = this.computeScrollVectorForPosition(this.getTargetPosition());
        // With no direction (a null or zero vector), the scroller jumps to the target position and
        // stops instead of scrolling.
        if (vector == null || (vector.x == 0.0F && vector.y == 0.0F)) {
            action.jumpTo(this.getTargetPosition());
            this.stop();
            return;
        }
        final double length = Math.hypot(vector.x, vector.y);
        // Normalized to unit length, so each step is 10000 px along the direction; for example,
        // vector (3, 4) has length 5 and gives (0.6, 0.8).
        this.targetPoint = new PointF((float) (vector.x / length), (float) (vector.y / length));
        // For that example, the offsets are 6000 and 8000; the int cast truncates toward zero.
        this.offsetX = (int) (10000 * this.targetPoint.x);
        this.offsetY = (int) (10000 * this.targetPoint.y);
        // A linear interpolator is used while seeking; the time is that for 10000 px, e.g.
        // ceil(10000 * 0.15625) = 1563 ms at 160 dpi.
        action.update(this.offsetX, this.offsetY, this.calculateTimeForScrolling(10000), this.linearInterpolator);
    }

    /**
     * Returns how far [viewStart, viewEnd] must shift to lie in [boxStart, boxEnd]. -1 aligns the
     * starts, 1 aligns the ends, 0 moves as little as needed (0 if the view is already inside),
     * and any other value throws.
     */
    public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
        if (snapPreference != -1) {
            if (snapPreference != 0) {
                if (snapPreference != 1) {
                    throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                }
                return boxEnd - viewEnd;
            }
            // Example with no preference: box 0..1000 and view 1100..1300 give startOffset -1100,
            // which is not positive, then endOffset 1000 - 1300 = -300, which is returned.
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
        // At 160 dpi this is 25 / 160 = 0.15625 ms per pixel; a higher density gives fewer ms per
        // pixel.
        return 25.0f / displayMetrics.densityDpi;
    }
    
    public int calculateTimeForScrolling(final int distance) {
        final float absoluteDistance = Math.abs(distance);
        // Computed on first use from the metrics captured in the constructor, then cached for
        // every later call.
        if (!this.speedCalculated) {
            this.millisPerPixel = this.calculateSpeedPerPixel(this.displayMetrics);
            this.speedCalculated = true;
        }
        return (int)Math.ceil(absoluteDistance * this.millisPerPixel);
    }
}
