package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Sends the pager's insets to every child and reports, per side, the smallest inset any child
 * returned, never more than the pager's own.
 */
public class PagerInsetsListener implements InsetsApplyListener
{
    public final ViewPager pager;
    public final Rect pagerInsets;
    
    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.pagerInsets = new Rect();
    }
    
    @Override
    public WindowInsetsWrapper onApplyInsets(final View view, final WindowInsetsWrapper windowInsets) {
        final WindowInsetsWrapper insets = ViewInsetsHelper.applyInsets(view, windowInsets);
        // Consumed insets are returned as they are and are not sent to the children.
        if (insets.isConsumed()) {
            return insets;
        }
        final Rect pagerInsets = this.pagerInsets;
        pagerInsets.left = insets.getLeftInset();
        pagerInsets.top = insets.getTopInset();
        pagerInsets.right = insets.getRightInset();
        pagerInsets.bottom = insets.getBottomInset();
        // Each child gets the full insets, not what the previous child returned. Example: top 50,
        // children returning 50 and 0, gives a top of 0.
        for (int i = 0; i < this.pager.getChildCount(); ++i) {
            final WindowInsetsWrapper childInsets = ViewInsetsHelper.dispatchInsets(this.pager.getChildAt(i), insets);
            pagerInsets.left = Math.min(childInsets.getLeftInset(), pagerInsets.left);
            pagerInsets.top = Math.min(childInsets.getTopInset(), pagerInsets.top);
            pagerInsets.right = Math.min(childInsets.getRightInset(), pagerInsets.right);
            pagerInsets.bottom = Math.min(childInsets.getBottomInset(), pagerInsets.bottom);
        }
        return insets.replaceInsets(pagerInsets.left, pagerInsets.top, pagerInsets.right, pagerInsets.bottom);
    }
}
