// Stand-in for Lottie's layer model (com.airbnb.android:lottie 3.4.0 model.layer.Layer, whose getters
// are package-private) as the precomp copy reads it: the served Layer, with what the copy reads of it
// through LayerAccess.
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.model.layer.LayerAccess;

public class LayerModel {
    public final Layer layer;
    public final LottieComposition composition;
    public final long id;
    public final Layer.LayerType layerType;
    /**
     * Unlike Lottie's Layer, whose fields are final, these copies can be reassigned, and
     * reassigning them leaves the wrapped layer unchanged.
     */
    public String name;
    public long parentId;
    public String refId;
    public Layer.MatteType matteType;
    public AnimatableFloat timeRemapping;
    public float startFrame;
    public float timeStretch;
    public int preCompWidth;
    public int preCompHeight;

    public LayerModel(Layer layer) {
        this.layer = layer;
        composition = LayerAccess.composition(layer);
        id = layer.getId();
        layerType = layer.getLayerType();
        name = LayerAccess.name(layer);
        parentId = LayerAccess.parentId(layer);
        refId = LayerAccess.refId(layer);
        matteType = LayerAccess.matteType(layer);
        AnimatableFloatValue remap = LayerAccess.timeRemapping(layer);
        timeRemapping = remap == null ? null : new AnimatableFloat(remap.getKeyframes());
        startFrame = LayerAccess.startProgress(layer) * composition.getDurationFrames();
        timeStretch = LayerAccess.timeStretch(layer);
        preCompWidth = LayerAccess.preCompWidth(layer);
        preCompHeight = LayerAccess.preCompHeight(layer);
    }
}
