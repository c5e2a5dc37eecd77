/*
 * Builds and drives a group of child animation layers, possibly nested, from a list of layer
 * models. The constructor turns each model into a layer, pairs matted layers with their mattes,
 * and links children to parents through an id map; mattes are kept out of the drawn list.
 * drawLayer clips to the group's size and draws children back to front, using an offscreen layer
 * for group alpha when allowed. setProgress converts the group's progress, through time remapping,
 * start frame and time stretch, into the progress passed to every child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.LongSparseArray;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends LayerBase {
    /**
     * Keeps the models' order. Drawing walks it backwards, so index 0 is painted last and sits on
     * top. Matte layers are held by the layer they mask, not here.
     */
    public final List<LayerBase> layers = new ArrayList<>();
    /**
     * Scratch rectangle reused for each child's bounds in getBounds.
     */
    public final RectF newClipRect = new RectF();
    /**
     * The group's precomp size mapped through the parent matrix, used as both the clip and the
     * offscreen layer bounds.
     */
    public final RectF rect = new RectF();
    public Paint layerPaint = new Paint();
    /**
     * Null when the model has no time remapping and no TIME_REMAP callback has been added;
     * setProgress then uses the layer's start frame instead.
     */
    public KeyframeAnimation<Float, Float> timeRemapping;

    public CompositionLayer(LottieDrawable drawable, LayerModel layerModel, List<LayerModel> layerModels, Composition composition) {
        super(drawable, layerModel);
        AnimatableFloat timeRemappingAnim = layerModel.timeRemapping;
        if (timeRemappingAnim != null) {
            timeRemapping = timeRemappingAnim.createAnimation();
            // The animation is added to this layer's animations, and this layer to its listeners,
            // so remap changes reach it.
            addAnimation(timeRemapping);
            timeRemapping.listeners.add(this);
        } else {
            timeRemapping = null;
        }
        // Maps each created layer's id to the layer for the parent pass below. Mattes are
        // included, so they can have parents too.
        LongSparseArray<LayerBase> layerMap = new LongSparseArray<>(composition.layers.size());

        LayerBase layerToAddTo = null;
        // Walking backwards makes the model just before a matted layer its matte. For models [A,
        // B] with B of matte type 1, B is added and remembered, then A becomes B's matte and is
        // left out of layers.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            LayerModel lm = layerModels.get(i);
            LayerBase layer;
            switch (lm.layerType.ordinal()) {
                case 0:
                    // A precomp layer recurses with the precomp's own model list, looked up by
                    // refId.
                    layer = new CompositionLayer(drawable, lm, composition.precomps.get(lm.refId), composition);
                    break;
                case 1:
                    layer = new SolidLayer(drawable, lm);
                    break;
                case 2:
                    layer = new ImageLayer(drawable, lm);
                    break;
                case 3:
                    layer = new NullLayer(drawable, lm);
                    break;
                case 4:
                    layer = new ShapeLayer(drawable, lm);
                    break;
                case 5:
                    layer = new TextLayer(drawable, lm);
                    break;
                default:
                    Logger.warning(new StringBuilder("Unknown layer type ").append(lm.layerType).toString());
                    // An unknown type is logged and skipped, so it takes no part in matte pairing.
                    layer = null;
                    break;
            }

            if (layer == null) {
                continue;
            }

            layerMap.put(layer.layerModel.id, layer);

            if (layerToAddTo != null) {
                // Clearing the marker lets the next layer start a new pairing.
                layerToAddTo.setMatteLayer(layer);
                layerToAddTo = null;
            } else {
                layers.add(0, layer);
                // matte types 1 and 2 use the next parsed layer as their matte
                int matteOrdinal = lm.matteType.ordinal();
                if (matteOrdinal == 1 || matteOrdinal == 2) {
                    layerToAddTo = layer;
                }
            }
        }

        // Parents are linked only after every layer exists, because a parent may come later in the
        // list. A layer whose parentId matches no id here keeps no parent.
        for (int i = 0; i < layerMap.size(); i++) {
            long key = layerMap.keyAt(i);
            LayerBase layer = layerMap.get(key);
            if (layer == null) {
                continue;
            }
            LayerBase parentLayer = layerMap.get(layer.layerModel.parentId);
            if (parentLayer != null) {
                layer.setParentLayer(parentLayer);
            }
        }
    }

    /**
     * Grows the group's own bounds by each child's bounds, computed against boundsMatrix with
     * parents applied.
     */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int i = layers.size() - 1; i >= 0; i--) {
            // Reset before each child so one child's bounds do not carry into the next.
            newClipRect.set(0, 0, 0, 0);
            LayerBase layer = layers.get(i);
            layer.getBounds(newClipRect, boundsMatrix, true);
            outBounds.union(newClipRect);
        }
    }

    /**
     * Transform properties are passed on first. For TIME_REMAP, a null callback only clears the
     * callback on an existing remap animation. A non-null one installs a new callback-driven
     * animation, registered the same way as the one from the model.
     */
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
        if (property == LottieProperty.TIME_REMAP) {
            if (callback == null) {
                if (timeRemapping != null) {
                    timeRemapping.setValueCallback(null);
                }
            } else {
                timeRemapping = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback, null);
                timeRemapping.listeners.add(this);
                addAnimation(timeRemapping);
            }
        }
    }

    /**
     * Group alpha goes into one offscreen layer only when opacity is applied to layers, there are
     * at least two children and alpha is below 255. Children then draw at 255 and the group is
     * faded once, so overlapping children do not show through each other.
     */
    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        rect.set(0, 0, layerModel.preCompWidth, layerModel.preCompHeight);
        parentMatrix.mapRect(rect);
        boolean isDrawingWithOffscreenLayer = drawable.isApplyingOpacityToLayersEnabled() && layers.size() > 1 && parentAlpha != 255;
        if (isDrawingWithOffscreenLayer) {
            layerPaint.setAlpha(parentAlpha);
            Utils.saveLayerCompat(canvas, rect, layerPaint, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }

        if(isDrawingWithOffscreenLayer) {
            parentAlpha = 255;
        }

        for (int i = layers.size() - 1; i >= 0; --i) {
            // clipRect returns false once the clip is empty, and that child is skipped. An empty
            // precomp rectangle adds no clip, and every child draws.
            boolean nonEmptyClip = !rect.isEmpty() ? canvas.clipRect(rect) : true;
            if (nonEmptyClip) {
                layers.get(i).draw(canvas, parentMatrix, parentAlpha);
            }
        }
        // Pops the save or saveLayer made above, whichever was used.
        canvas.restore();
        L.endSection("CompositionLayer#draw");
    }

    /**
     * Asks each drawn child, in list order, to match the key path; mattes are not asked.
     */
    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth,
                                    List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }

    /**
     * With remapping, the remap value times the frame rate gives a frame. That frame minus the
     * composition's start frame, divided by duration plus 0.01 frames, is the progress: remap 2 at
     * 30 fps, start 0 and 120 frames gives 60 / 120.01, about 0.49996. Without remapping, the
     * layer's startFrame over the duration is subtracted, so 0.5 with start 30 of 120 frames
     * becomes 0.25. A non-zero timeStretch then divides the result, so stretch 2 turns 0.25 into
     * 0.125.
     */
    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);

        if (timeRemapping != null) {
            float durationFrames = (drawable.getComposition().getDurationFrames()) + 0.01f;

            float remappedTime = timeRemapping.getValue();
            remappedTime = remappedTime * this.layerModel.composition.getFrameRate();
            progress = remappedTime - layerModel.composition.getStartFrame();
            progress /= durationFrames;
        }
        if (timeRemapping == null) {
            progress -= layerModel.startFrame / layerModel.composition.getDurationFrames();
        }
        if (layerModel.timeStretch != 0) {
            progress /= layerModel.timeStretch;
        }

        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).setProgress(progress);
        }
    }
}
