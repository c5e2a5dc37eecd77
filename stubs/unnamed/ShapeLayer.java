// Stand-in for Lottie's ShapeLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// shape layer of a precomp, drawn by the served ShapeLayer made for its model (ServedLayer).
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapeLayer extends ServedLayer {
    public ShapeLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
