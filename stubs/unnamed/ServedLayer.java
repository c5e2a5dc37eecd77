// A child layer of the precomp copy (CompositionLayer) for Lottie's layer kinds, whose constructors
// are package-private in com.airbnb.android:lottie 3.4.0: as a LayerBase it takes the matte, parent,
// transform and masks, and it hands its content, bounds and progress on to the served layer of its
// model's kind, made through LayerAccess.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.LayerAccess;

import java.util.List;

public class ServedLayer extends LayerBase {
    public final BaseLayer served;

    public ServedLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
        served = LayerAccess.forModel(layerModel.layer, drawable, layerModel.composition);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        LayerAccess.drawLayer(served, canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        served.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void setParentLayer(BaseLayer parentLayer) {
        super.setParentLayer(parentLayer);
        LayerAccess.setParentLayer(served, parentLayer);
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        LayerAccess.setProgress(served, progress);
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        LayerAccess.resolveChildKeyPath(served, keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
