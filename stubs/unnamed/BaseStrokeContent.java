// Stand-in for Lottie's BaseStrokeContent (com.airbnb.android:lottie 3.4.0: package-private
// constructor and paint) as the stroke copies (StrokeContent, GradientStrokeContent) see it: the served
// BaseStrokeContent, made through StrokeAccess, with its paint reachable. It strokes the path
// contents it is given with that paint.
package unnamed;

import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.StrokeAccess;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public abstract class BaseStrokeContent extends StrokeAccess {
    public final Paint paint = paint();

    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
                             float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
                             List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset) {
        super(lottieDrawable, layer, cap, join, miterLimit, opacity, width, dashPattern, dashOffset);
    }
}
