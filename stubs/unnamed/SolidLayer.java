// Stand-in for Lottie's SolidLayer (package-private constructor in com.airbnb.android:lottie 3.4.0): a
// solid layer of a precomp; it draws nothing here (renderer stand-in).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;

public class SolidLayer extends LayerBase {
    public SolidLayer(LottieDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
