// Stand-in for the layer lists of Lottie's LottieComposition (com.airbnb.android:lottie 3.4.0 keeps
// the layer models' fields package-private): a composition with its timing, and the layer models its
// precomp layers are built from.
package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Composition extends LottieComposition {
    public final List<LayerModel> layers = new ArrayList<>();
    public final Map<String, List<LayerModel>> precomps = new HashMap<>();

    public Composition(Rect bounds, float startFrame, float endFrame, float frameRate) {
        init(bounds, startFrame, endFrame, frameRate, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
    }
}
