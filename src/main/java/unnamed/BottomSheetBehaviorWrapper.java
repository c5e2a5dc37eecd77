/*
 * Adapts a Material BottomSheetBehavior to the BehaviorListener type and exposes the wrapped
 * behavior unchanged through a final field.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetBehaviorWrapper implements BehaviorListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetBehaviorWrapper(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
