/*
 * Draws a Lottie stroke whose color comes from a keyframe animation, optionally tinted by a color
 * filter supplied through a value callback. The constructor hands the stroke's cap, join, miter
 * limit, opacity, width and dash settings to BaseStrokeContent. draw sets the paint's color, and
 * the filter when one exists, before handing off to the base draw. addValueCallback swaps the
 * color source or the filter animation at runtime.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {
  public final BaseLayer layer;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;
  public final String name;
  public final boolean hidden;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(
        lottieDrawable,
        layer,
        stroke.getCapType().toPaintCap(),
        stroke.getJoinType().toPaintJoin(),
        stroke.getMiterLimit(),
        stroke.getOpacity(),
        stroke.getWidth(),
        stroke.getLineDashPattern(),
        stroke.getDashOffset());
    this.layer = layer;
    this.name = stroke.getName();
    hidden = stroke.isHidden();

    // Adding the color animation to the layer ties its progress to the layer, and the update
    // listener makes this content notified on each change.
    colorAnimation = stroke.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke draws nothing; the base draw is skipped too.
    if (hidden) {
      return;
    }

    // The current color is read as an int and set on the paint before super.draw uses that paint.
    paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());
    if (colorFilter != null) {
      paint.setColorFilter(colorFilter.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    // The base class handles its own properties first; COLOR and COLOR_FILTER are then handled
    // here.
    super.addValueCallback(property, callback);

    // Properties are matched by identity, so callers must pass the LottieProperty objects
    // themselves.
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The old filter animation is removed from the layer first, so replacing or clearing it
      // never leaves two registered. A null callback clears the filter.
      if (colorFilter != null) {
        layer.removeAnimation(colorFilter);
      }

      if (callback == null) {
        colorFilter = null;
      } else {
        colorFilter = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
        colorFilter.addUpdateListener(this);
        layer.addAnimation(colorFilter);
      }
    }
  }
}
