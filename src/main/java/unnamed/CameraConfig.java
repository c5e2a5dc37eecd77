/*
 * Holds a camera preview's width and height, five boolean flags and a float factor, all set once
 * by the constructor. Only enabledFlag is not final, so it is the one value that can change on an
 * existing config.
 */
package unnamed;

/**
 * The camera's preview size and settings flags.
 */
public class CameraConfig {
    public final int width;
    public final int height;
    /**
     * Mutable, so any holder of this same config object sees a later change to it.
     */
    public boolean enabledFlag;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final float factor;

    public CameraConfig(int width, int height, boolean enabledFlag, boolean flag2, boolean flag3, boolean flag4,
                        boolean flag5, float factor) {
        this.width = width;
        this.height = height;
        this.enabledFlag = enabledFlag;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.factor = factor;
    }
}
