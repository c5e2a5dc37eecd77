// Stand-in for Lottie's BaseLayer (com.airbnb.android:lottie 3.4.0: package-private constructor and
// fields) as the precomp copy and its child layers see it: a served BaseLayer, made through
// LayerAccess, that draws, bounds and advances as Lottie's does, with its model, transform and bounds
// matrix reachable, its matte and parent kept, and the stand-in KeyframeAnimations added to it (a
// precomp's time remapping) advanced with its progress.
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.LayerAccess;

import java.util.ArrayList;
import java.util.List;

public abstract class LayerBase extends LayerAccess implements KeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = boundsMatrix();
    public final TransformKeyframeAnimation transform = transform();
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public LayerBase matteLayer;
    public LayerBase parentLayer;

    public LayerBase(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel.layer);
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    @Override
    public void setMatteLayer(BaseLayer matteLayer) {
        super.setMatteLayer(matteLayer);
        this.matteLayer = (LayerBase) matteLayer;
    }

    @Override
    public void setParentLayer(BaseLayer parentLayer) {
        super.setParentLayer(parentLayer);
        this.parentLayer = (LayerBase) parentLayer;
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
