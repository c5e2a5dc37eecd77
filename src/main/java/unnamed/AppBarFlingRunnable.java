/*
 * Each perform call reuses the same five values captured by the constructor, so one instance
 * always scrolls by the same amount against the same target view and app bar.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Accessibility command that pre-scrolls the behavior by the offset captured at construction, as a
 * non-touch nested scroll of the target view.
 */
public class AppBarFlingRunnable implements AccessibilityViewCommand {
    public final AppBarLayout.Behavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final int offset;
    public final View target;
    public final AppBarLayout appBarLayout;

    public AppBarFlingRunnable(AppBarLayout.Behavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int offset) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The x delta is 0 and the consumed array is a fresh throwaway, so only vertical movement
        // applies and whatever the behavior consumes is discarded; the command reports success
        // every time.
        this.behavior.onNestedPreScroll(this.coordinatorLayout, this.appBarLayout, this.target, 0, this.offset, new int[]{0, 0}, ViewCompat.TYPE_NON_TOUCH);
        return true;
    }
}
