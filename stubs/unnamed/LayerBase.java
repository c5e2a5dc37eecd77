// Stand-in for Lottie's BaseLayer (com.airbnb.android:lottie 3.4.0: package-private constructor and
// fields, so no layer kind can extend it from here): a layer with its model, transform, animations,
// matte and parent; it draws through drawLayer and hands its progress to its animations.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class LayerBase implements KeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    public final TransformKeyframeAnimation transform = new AnimatableTransform().createAnimation();
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public LayerBase matteLayer;
    public LayerBase parentLayer;

    public LayerBase(LottieDrawable drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** Bounds start empty; the matrix is the parent's, then each parent layer's transform, then this one's. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        if (applyParents) {
            for (LayerBase parent = parentLayer; parent != null; parent = parent.parentLayer) {
                boundsMatrix.preConcat(parent.transform.getMatrix());
            }
        }
        boundsMatrix.preConcat(transform.getMatrix());
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        matrix.set(parentMatrix);
        matrix.preConcat(transform.getMatrix());
        drawLayer(canvas, matrix, parentAlpha);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public void setProgress(float progress) {
        transform.setProgress(progress);
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    /** A layer named by the key path at this depth is added; the search goes on into its children. */
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        String name = layerModel.name;
        if (!keyPath.matches(name, depth)) {
            return;
        }
        KeyPath path = currentPartialKeyPath.addKey(name);
        if (keyPath.fullyResolvesTo(name, depth)) {
            accumulator.add(path);
        }
        if (keyPath.propagateToChildren(name, depth)) {
            resolveChildKeyPath(keyPath, depth + keyPath.incrementDepthBy(name, depth), accumulator, path);
        }
    }

    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    }

    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }
}
