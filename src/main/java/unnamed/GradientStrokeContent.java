/*
 * Draws a Lottie gradient stroke. The base stroke content handles the path and the paint, and this
 * class sets the paint's shader to a linear or radial gradient before each draw. Gradient color,
 * start point and end point are keyframe animations that are added to the layer, with this object
 * as their update listener. Built shaders are cached per gradient type, keyed by a hash of the
 * three animations' progress rounded into cacheSteps buckets, so frames that round to the same
 * buckets reuse one shader. A GRADIENT_COLOR value callback overrides the keyframed colors through
 * colorAnimation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class GradientStrokeContent extends BaseStrokeContent {
    public final boolean hidden;
    public final String name;
    public final GradientType gradientType;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> gradientColor;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;
    /**
     * Linear and radial shaders are kept in separate caches. Both are keyed by getCacheKey widened
     * to long.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>(10);
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>(10);
    public final RectF boundsRect = new RectF();
    /**
     * This is null unless a GRADIENT_COLOR callback is set. While it is set, its colors replace
     * the keyframed ones in getColors.
     */
    public ValueCallbackKeyframeAnimation colorAnimation;

    public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer animationLayer, GradientStroke gradientFill) {
        super(lottieDrawable, animationLayer, gradientFill.cap.toPaintCap(), gradientFill.join.toPaintJoin(), gradientFill.miterLimit, gradientFill.opacity, gradientFill.width, gradientFill.dashPattern, gradientFill.dashOffset);
        this.name = gradientFill.name;
        this.gradientType = gradientFill.type;
        this.hidden = gradientFill.hidden;
        // The number of progress buckets is the composition duration divided by 32 and truncated.
        // For example, a duration of 3200 gives 100. A duration under 32 gives 0, so every
        // progress rounds to 0, the key is always 17, and each gradient type has a single cached
        // shader.
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        this.gradientColor = gradientFill.color.createAnimation();
        this.gradientColor.addUpdateListener(this);
        // Adding each animation to the layer lets the layer drive its progress. The listener
        // registration lets this content react to each change.
        animationLayer.addAnimation(this.gradientColor);
        this.startPoint = gradientFill.startPoint.createAnimation();
        this.startPoint.addUpdateListener(this);
        animationLayer.addAnimation(this.startPoint);
        this.endPoint = gradientFill.endPoint.createAnimation();
        this.endPoint.addUpdateListener(this);
        animationLayer.addAnimation(this.endPoint);
    }

    /**
     * With a color callback set, the callback's colors replace the input. If the lengths match,
     * the given array is filled in place; otherwise a new array of the callback's length is
     * returned. With no callback, the input array comes back untouched.
     */
    public final int[] getColors(int[] colors) {
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorAnimation;
        if (valueCallbackKeyframeAnimation != null) {
            Integer[] dynamicColors = (Integer[]) valueCallbackKeyframeAnimation.getValue();
            if (colors.length == dynamicColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = dynamicColors[i].intValue();
                }
            } else {
                colors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    colors[i] = dynamicColors[i].intValue();
                }
            }
        }
        return colors;
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.GRADIENT_COLOR) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorAnimation;
            if (valueCallbackKeyframeAnimation != null) {
                this.layer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            if (callback == null) {
                this.colorAnimation = null;
                return;
            }
            this.colorAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorAnimation);
        }
    }

    /**
     * Combines the three progress values, each rounded to a bucket, in a 17/31 multiplicative
     * hash, and skips any factor that is 0. For example, with cacheSteps 10, start progress 0.5,
     * end progress 1.0 and color progress 0, the buckets are 5, 10 and 0. The key is 17*31*5 =
     * 2635, then 2635*31*10 = 816850, and the color factor is skipped.
     */
    public final int getCacheKey() {
        int startPointProgress = Math.round(this.startPoint.getProgress() * this.cacheSteps);
        int endPointProgress = Math.round(this.endPoint.getProgress() * this.cacheSteps);
        int colorProgress = Math.round(this.gradientColor.getProgress() * this.cacheSteps);
        int i = 17;
        if (startPointProgress != 0) {
            // Because i is still 17 here, this equals i * 31 * startPointProgress.
            i = 17 * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            i = i * 31 * endPointProgress;
        }
        return colorProgress != 0 ? i * 31 * colorProgress : i;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        getBounds(this.boundsRect, matrix, false);
        Shader shader = this.gradientType == GradientType.LINEAR ? getLinearGradient() : getRadialGradient();
        // The gradient's points are in the layer's own coordinates, so the shader gets the same
        // matrix that is used to draw the path.
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        // The base class strokes the path with the paint, which now carries the gradient shader.
        super.draw(canvas, matrix, parentAlpha);
    }

    LinearGradient getLinearGradient() {
        // A cache miss builds the shader from the animations' current values. A hit returns the
        // cached shader even if a color callback would now give other colors.
        long key = getCacheKey();
        LinearGradient linearGradient = this.linearGradientCache.get(key);
        if (linearGradient == null) {
            PointF start = this.startPoint.getValue();
            PointF end = this.endPoint.getValue();
            GradientColor gradient = this.gradientColor.getValue();
            // The colors pass through getColors so that a color callback takes effect. CLAMP
            // repeats the end colors beyond the start and end points.
            LinearGradient linearGradient2 = new LinearGradient(start.x, start.y, end.x, end.y, getColors(gradient.getColors()), gradient.getPositions(), Shader.TileMode.CLAMP);
            this.linearGradientCache.put(key, linearGradient2);
            return linearGradient2;
        }
        return linearGradient;
    }

    RadialGradient getRadialGradient() {
        long key = getCacheKey();
        RadialGradient radialGradient = this.radialGradientCache.get(key);
        if (radialGradient == null) {
            PointF start = this.startPoint.getValue();
            PointF end = this.endPoint.getValue();
            GradientColor gradient = this.gradientColor.getValue();
            int[] colors = getColors(gradient.getColors());
            float[] positions = gradient.getPositions();
            float x0 = start.x;
            float y0 = start.y;
            // The radius is the distance from the start point to the end point. For example, a
            // start of (0,0) and an end of (3,4) give a radius of 5.
            RadialGradient radialGradient2 = new RadialGradient(x0, y0, (float) Math.hypot(end.x - x0, end.y - y0), colors, positions, Shader.TileMode.CLAMP);
            this.radialGradientCache.put(key, radialGradient2);
            return radialGradient2;
        }
        return radialGradient;
    }

    @Override
    public String getName() {
        return this.name;
    }

}
