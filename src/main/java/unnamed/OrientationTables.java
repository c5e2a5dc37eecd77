package unnamed;

import android.util.SparseIntArray;

/**
 * Display rotation (Surface.ROTATION_*) to camera orientation in degrees, for a sensor mounted at
 * 90 (ORIENTATIONS) and at 270 degrees (INVERSE_ORIENTATIONS).
 */
public final class OrientationTables {
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public static final SparseIntArray INVERSE_ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
        INVERSE_ORIENTATIONS.append(0, 270);
        INVERSE_ORIENTATIONS.append(1, 180);
        INVERSE_ORIENTATIONS.append(2, 90);
        INVERSE_ORIENTATIONS.append(3, 0);
    }

    private OrientationTables() {
    }
}
