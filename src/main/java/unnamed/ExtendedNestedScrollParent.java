package unnamed;

import android.view.View;

/**
 * Nested scroll callback that also takes a type and a consumed array.
 */
public interface ExtendedNestedScrollParent extends NestedScrollParent {
   void dispatchNestedScroll(View view, int dx, int dy, int remainingDx, int remainingDy, int type, int[] consumed);
}
