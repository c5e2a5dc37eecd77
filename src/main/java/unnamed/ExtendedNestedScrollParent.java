package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

/**
 * Nested scroll callback that also takes a type and a consumed array.
 */
public interface ExtendedNestedScrollParent extends NestedScrollingParent2 {
   void dispatchNestedScroll(View view, int dx, int dy, int remainingDx, int remainingDy, int type, int[] consumed);
}
