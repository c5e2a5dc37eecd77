/*
 * Window-insets listener for a ViewPager that lets each child handle insets on its own. The pager
 * first applies the incoming insets to itself; if they are consumed, they are returned as is.
 * Otherwise the same insets go to every child, and the pager reports the smallest value of each
 * side across itself and its children. The Rect field is reused as scratch space on each call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class PagerInsetsListener implements OnApplyWindowInsetsListener
{
    public final ViewPager pager;
    public final Rect pagerInsets;
    
    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.pagerInsets = new Rect();
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (insets.isConsumed()) {
            return insets;
        }
        final Rect pagerInsets = this.pagerInsets;
        pagerInsets.left = insets.getSystemWindowInsetLeft();
        pagerInsets.top = insets.getSystemWindowInsetTop();
        pagerInsets.right = insets.getSystemWindowInsetRight();
        pagerInsets.bottom = insets.getSystemWindowInsetBottom();
        // Each child receives the pager's insets, not what an earlier child returned, so children
        // do not affect one another.
        for (int i = 0; i < this.pager.getChildCount(); ++i) {
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), insets);
            // Per-side minimum: for example, a pager top of 60 and children returning 60 and 0
            // give top 0.
            pagerInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), pagerInsets.left);
            pagerInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), pagerInsets.top);
            pagerInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), pagerInsets.right);
            pagerInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), pagerInsets.bottom);
        }
        // Only the system window insets are replaced, by the per-side minimums; the rest of the
        // insets object is kept.
        return insets.replaceSystemWindowInsets(pagerInsets.left, pagerInsets.top, pagerInsets.right, pagerInsets.bottom);
    }
}
