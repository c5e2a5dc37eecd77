// Stand-in for Lottie's layer model (com.airbnb.android:lottie 3.4.0 model.layer.Layer, whose getters
// are package-private): what a precomp layer reads of each layer.
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.layer.Layer;

public class LayerModel {
    public final LottieComposition composition;
    public final long id;
    public final Layer.LayerType layerType;
    public String name;
    public long parentId = -1;
    public String refId;
    public Layer.MatteType matteType = Layer.MatteType.NONE;
    public AnimatableFloat timeRemapping;
    public float startFrame;
    public float timeStretch = 1f;
    public int preCompWidth;
    public int preCompHeight;

    public LayerModel(LottieComposition composition, long id, Layer.LayerType layerType) {
        this.composition = composition;
        this.id = id;
        this.layerType = layerType;
    }
}
