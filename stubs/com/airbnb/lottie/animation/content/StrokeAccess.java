/*
 * Subclass of Lottie's BaseStrokeContent that exposes its constructor and inherited paint to
 * subclasses.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * Access to Lottie's BaseStrokeContent (package-private constructor and paint), for the stroke
 * copies' base, unnamed.BaseStrokeContent.
 */
public abstract class StrokeAccess extends BaseStrokeContent {
    protected StrokeAccess(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset) {
        super(lottieDrawable, layer, cap, join, miterLimit, opacity, width, dashPattern, dashOffset);
    }

    protected Paint paint() {
        return paint;
    }
}
