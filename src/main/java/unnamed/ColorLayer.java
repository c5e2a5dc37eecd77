package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

/**
 * Stroke whose paint color is read from an animated color on every draw.
 */
public class ColorLayer extends BaseStrokeContent {
  public final BaseLayer layer;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;
  public final String name;
  public final boolean hidden;

  public ColorLayer(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke solidLayer) {
    super(
        lottieDrawable,
        layer,
        solidLayer.capType.toPaintCap(),
        solidLayer.joinType.toPaintJoin(),
        solidLayer.miterLimit,
        solidLayer.opacity,
        solidLayer.width,
        solidLayer.lineDashPattern,
        solidLayer.dashOffset);
    this.layer = layer;
    this.name = solidLayer.name;
    hidden = solidLayer.hidden;

    colorAnimation = solidLayer.color.createAnimation();
    colorAnimation.listeners.add(this);
    // Registered with the layer so the color animation advances with it; this content also listens
    // for its updates.
    layer.addAnimation(colorAnimation);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    // The cast requires createAnimation to have produced a ColorKeyframeAnimation; anything else
    // throws ClassCastException.
    ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) colorAnimation;
    paint.setColor(colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(),
        colorKeyframeAnimation.getInterpolatedCurrentKeyframeProgress()));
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
    super.addValueCallback(property, callback);

    // Properties are matched by identity, so callers must pass the DrawingConstants objects
    // themselves.
    if (property == DrawingConstants.COLOR) {
      colorAnimation.valueCallback = (LottieValueCallback<Integer>) callback;
    } else if (property == DrawingConstants.COLOR_FILTER) {
      // Detaches the previous filter animation from the layer before a new callback replaces it.
      if (colorFilter != null) {
        layer.animations.remove(colorFilter);
      }

      if (callback == null) {
        colorFilter = null;
      } else {
        colorFilter = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
        colorFilter.listeners.add(this);
        layer.addAnimation(colorAnimation);
      }
    }
  }
}
