/*
 * Extends NestedScrollingParent2 with an onNestedScroll variant that also takes an int[] consumed
 * argument after the type.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

public interface ExtendedNestedScrollParent extends NestedScrollingParent2 {
   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
