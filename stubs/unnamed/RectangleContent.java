// Stand-in for Lottie's RectangleContent (com.airbnb.android:lottie 3.4.0: its constructor takes that
// library's own RectangleShape, and its path interface is package-private): the rectangle's position,
// size and corner animations, added to the layer.
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class RectangleContent implements Content {
    public final String name;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;

    public RectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape rectShape) {
        this.name = rectShape.name;
        this.drawable = drawable;
        positionAnimation = rectShape.position.createAnimation();
        sizeAnimation = rectShape.size.createAnimation();
        cornerRadiusAnimation = rectShape.cornerRadius.createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
