/*
 * Subclass of Lottie's BaseLayer that opens its members to outside code. Its overrides only call
 * super. Two protected getters return the inherited transform and bounds matrix. Static methods
 * forward each call to a given BaseLayer, or to a Layer model's getter, with no logic of their
 * own.
 */
package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

/**
 * Access to Lottie's BaseLayer (package-private constructor, drawLayer, progress, matte, parent,
 * transform and bounds matrix), to the served layer kinds made by BaseLayer.forModel, and to the
 * package-private getters of the layer model (Layer), for the precomp copy's base, unnamed.LayerBase.
 */
public abstract class LayerAccess extends BaseLayer {
    protected LayerAccess(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
    }

    @Override
    public void setMatteLayer(BaseLayer matteLayer) {
        super.setMatteLayer(matteLayer);
    }

    @Override
    public void setParentLayer(BaseLayer parentLayer) {
        super.setParentLayer(parentLayer);
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        super.resolveChildKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    protected TransformKeyframeAnimation transform() {
        return transform;
    }

    protected Matrix boundsMatrix() {
        return boundsMatrix;
    }

    /** The served layer of the model's kind (solid, image, null, shape, text or precomp). */
    public static BaseLayer forModel(Layer model, LottieDrawable drawable, LottieComposition composition) {
        return BaseLayer.forModel(model, drawable, composition);
    }

    public static void drawLayer(BaseLayer layer, Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        layer.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    public static void setProgress(BaseLayer layer, float progress) {
        layer.setProgress(progress);
    }

    public static void setParentLayer(BaseLayer layer, BaseLayer parentLayer) {
        layer.setParentLayer(parentLayer);
    }

    public static void resolveChildKeyPath(BaseLayer layer, KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        layer.resolveChildKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    public static LottieComposition composition(Layer model) {
        return model.getComposition();
    }

    public static String name(Layer model) {
        return model.getName();
    }

    public static long parentId(Layer model) {
        return model.getParentId();
    }

    public static String refId(Layer model) {
        return model.getRefId();
    }

    public static Layer.MatteType matteType(Layer model) {
        return model.getMatteType();
    }

    public static AnimatableFloatValue timeRemapping(Layer model) {
        return model.getTimeRemapping();
    }

    public static float startProgress(Layer model) {
        return model.getStartProgress();
    }

    public static float timeStretch(Layer model) {
        return model.getTimeStretch();
    }

    public static int preCompWidth(Layer model) {
        return model.getPreCompWidth();
    }

    public static int preCompHeight(Layer model) {
        return model.getPreCompHeight();
    }
}
