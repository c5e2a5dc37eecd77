package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

/**
 * Holds one mask: how it combines with others (mode), its shape and bounds animations, and whether
 * it is inverted.
 */
public class MaskSpec {
    public static enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }

    public final AnimatableIntegerValue _boundsAnimation;
    public final AnimatableShapeValue _shapeAnimation;
    public final boolean isInverted;
    public final MaskMode mode;

    public MaskSpec(MaskMode mode, AnimatableShapeValue shapeAnimation, AnimatableIntegerValue boundsAnimation, boolean inverted) {
        this.mode = mode;
        this._shapeAnimation = shapeAnimation;
        this._boundsAnimation = boundsAnimation;
        this.isInverted = inverted;
    }
}
