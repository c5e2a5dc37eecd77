/*
 * BaseProxy for a View, holding Integer size, margin and padding values that stay null until
 * assigned, a boolean flag that starts false, and a static visibilityMap shared by all instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.paris.proxies.BaseProxy;

public final class ViewProxy extends BaseProxy<ViewProxy, View> {
    public Integer minWidth;
    public Integer minHeight;
    public Integer maxWidth;
    public Integer startMargin;
    public Integer endMargin;
    public Integer topMargin;
    public Integer bottomMargin;
    public Integer startPadding;
    public Integer endPadding;
    public Integer topPadding;
    public Integer bottomPadding;
    public boolean mandatoryFlag;
    public static final SparseIntArray visibilityMap = new SparseIntArray();

    public ViewProxy(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    static {
        // The map is filled once when the class loads: keys 0, 4 and 8 map to themselves, 1 maps
        // to 4 and 2 maps to 8.
        visibilityMap.put(0, 0);
        visibilityMap.put(4, 4);
        visibilityMap.put(8, 8);
        visibilityMap.put(1, 4);
        visibilityMap.put(2, 8);
    }
}
