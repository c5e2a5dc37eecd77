/*
 * Single-method interface: given a RectF, return a float.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {

    float measureRect(RectF textRect);
}
