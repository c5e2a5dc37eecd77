// Stand-in for Lottie's TextLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// text layer of a precomp, drawn by the served TextLayer made for its model (ServedLayer).
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class TextLayer extends ServedLayer {
    public TextLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
