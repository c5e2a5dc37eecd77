// Stand-in for Lottie's NullLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// null layer of a precomp, drawn by the served NullLayer made for its model (ServedLayer).
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class NullLayer extends ServedLayer {
    public NullLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
