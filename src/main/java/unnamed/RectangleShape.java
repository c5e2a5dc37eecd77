/*
 * Immutable Lottie content model for a rectangle, holding its name, animatable position and size,
 * corner radius and a reversed flag. toContent turns it into a RectangleContent for the given
 * drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {
  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatablePointValue size;
  public final AnimatableFloatValue cornerRadius;
  public final boolean reversed;

  public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
      AnimatableFloatValue cornerRadius, boolean reversed) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.reversed = reversed;
  }

  @Override public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Each call creates a new RectangleContent bound to the drawable, the layer and this model.
    return new RectangleContent(drawable, layer, this);
  }

  /**
   * Only position and size appear in the string; name, cornerRadius and reversed are left out.
   */
  @Override public String toString() {
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }
}
