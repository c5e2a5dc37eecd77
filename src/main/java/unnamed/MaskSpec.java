package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

/**
 * Holds one mask: how it combines with others (mode), its path and opacity animations, and whether
 * it is inverted.
 */
public class MaskSpec {
    public static enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }

    public final AnimatableIntegerValue opacity;
    public final AnimatableShapeValue maskPath;
    public final boolean isInverted;
    public final MaskMode mode;

    public MaskSpec(MaskMode mode, AnimatableShapeValue maskPath, AnimatableIntegerValue opacity, boolean inverted) {
        this.mode = mode;
        this.maskPath = maskPath;
        this.opacity = opacity;
        this.isInverted = inverted;
    }
}
