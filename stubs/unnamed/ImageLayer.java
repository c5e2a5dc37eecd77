// Stand-in for Lottie's ImageLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// image layer of a precomp, drawn by the served ImageLayer made for its model (ServedLayer).
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ImageLayer extends ServedLayer {
    public ImageLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
