/*
 * Static view helpers that delegate to one implementation chosen at class load from the device's
 * API level. The choice is the API 29, 23 or 22 variant, or a base implementation below those.
 * translationAlphaProperty exposes transition alpha as a Float Property for animators, and it
 * reads and writes through the chosen implementation.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtils {
    /**
     * The field is public and non-final, so assigning it changes the behavior of every later call.
     */
    public static ViewUtilsImpl impl;
    public static final Property<View, Float> translationAlphaProperty;

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        ViewUtils.impl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    static {
        // The first matching level wins. For example, a device on API 26 is below Q (29) but at
        // least M (23), so it gets ViewUtilsApi23.
        impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new ViewUtilsApi29()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? new ViewUtilsApi23()
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                        ? new ViewUtilsApi22()
                        : new ViewUtilsBase();
        translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                // A null Float would fail when unboxed for setTransitionAlpha.
                ViewUtils.impl.setTransitionAlpha(view, alpha);
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect rect) {
                view.setClipBounds(rect);
            }
        };
    }

}
