// Stand-in for the layer lists of Lottie's LottieComposition (com.airbnb.android:lottie 3.4.0 keeps
// the layer models' getters package-private): a parsed composition again, with its layers and its
// precomps' layers as the LayerModels the precomp copy is built from.
package unnamed;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Composition extends LottieComposition {
    public final List<LayerModel> layers;
    public final Map<String, List<LayerModel>> precomps = new HashMap<>();

    public Composition(LottieComposition parsed) {
        layers = models(parsed, parsed.getLayers());
        Map<String, List<Layer>> served = new HashMap<>();
        for (String refId : precomps.keySet()) {
            served.put(refId, parsed.getPrecomps(refId));
        }
        init(parsed.getBounds(), parsed.getStartFrame(), parsed.getEndFrame(), parsed.getFrameRate(), parsed.getLayers(),
                new LongSparseArray<>(), served, parsed.getImages(), parsed.getCharacters(), parsed.getFonts(),
                parsed.getMarkers());
    }

    /** The models of the layers, and those of each precomp they refer to. */
    private List<LayerModel> models(LottieComposition parsed, List<Layer> layers) {
        List<LayerModel> models = new ArrayList<>();
        for (Layer layer : layers) {
            LayerModel model = new LayerModel(layer);
            models.add(model);
            List<Layer> precomp = model.refId == null ? null : parsed.getPrecomps(model.refId);
            if (precomp != null && !precomps.containsKey(model.refId)) {
                precomps.put(model.refId, models(parsed, precomp));
            }
        }
        return models;
    }
}
