// Stand-in for Lottie's SolidLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// solid layer of a precomp, drawn by the served SolidLayer made for its model (ServedLayer).
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class SolidLayer extends ServedLayer {
    public SolidLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
