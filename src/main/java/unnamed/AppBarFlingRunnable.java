package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

    public AppBarFlingRunnable(AppBarLayout.Behavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int i) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.target = view;
        this.offset = i;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments frameCallback) {
        // A new zero-filled two-element array is passed on each call. The method always returns
        // true.
        this.behavior.onNestedPreScroll(this.coordinatorLayout, this.appBarLayout, this.target, 0, this.offset, new int[]{0, 0}, 1);
        return true;
    }
}
