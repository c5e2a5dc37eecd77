package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Callback that calls the behavior's L with the coordinator, app bar, target view and offset
 * captured at construction.
 */
public class AppBarFlingRunnable implements ib {
    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final int offset;
    public final View target;
    public final AppBarLayout appBarLayout;

    public AppBarFlingRunnable(AppBarLayout.BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int i) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.target = view;
        this.offset = i;
    }

    @Override // unnamed.ib
    public boolean a(View view, ib.a frameCallback) {
        // A new zero-filled two-element array is passed on each call. The method always returns
        // true.
        this.behavior.L(this.coordinatorLayout, this.appBarLayout, this.target, this.offset, new int[]{0, 0});
        return true;
    }
}
