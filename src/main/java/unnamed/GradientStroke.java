/*
 * Holds the parsed settings of an animated gradient stroke: colour stops, opacity, start and end
 * points, width, cap, join, miter limit, dashes and the hidden flag. toContent turns them into
 * drawable GradientStrokeContent for a layer. The model itself draws nothing and keeps no state
 * beyond these values.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * Immutable description of a gradient stroke. Every field is set once in the constructor.
 */
public class GradientStroke implements ContentModel {
    public final com.airbnb.lottie.model.content.ShapeStroke.LineCapType cap;
    /**
     * GradientStrokeContent builds its colour keyframe animation from this value.
     */
    public final AnimatableGradientColorValue color;
    public final float miterLimit;
    public final String name;
    /**
     * For a radial gradient, the distance from startPoint to this point sets the radius.
     */
    public final AnimatablePointValue endPoint;
    public final AnimatableIntegerValue opacity;
    /**
     * Passed to the base stroke content together with dashOffset.
     */
    public final List<AnimatableFloatValue> dashPattern;
    public final AnimatableFloatValue dashOffset;
    public final AnimatableFloatValue width;
    public final com.airbnb.lottie.model.content.ShapeStroke.LineJoinType join;
    /**
     * When true, the built content skips drawing entirely.
     */
    public final boolean hidden;
    /**
     * Only LINEAR gives a linear shader; every other type is drawn as radial.
     */
    public final GradientType type;
    public final AnimatablePointValue startPoint;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature.
     */
    public GradientStroke(String name, GradientType type, AnimatableGradientColorValue color, AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue width, com.airbnb.lottie.model.content.ShapeStroke.LineCapType cap, com.airbnb.lottie.model.content.ShapeStroke.LineJoinType join, float miterLimit, List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset, boolean hidden) {
        // References are stored as given, so the dashPattern list is shared with the caller and
        // not copied.
        this.name = name;
        this.type = type;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    /**
     * Each call builds a fresh content whose constructor adds new colour and point animations to
     * the layer, so two calls register two sets.
     */
    @Override
    public Content toContent(LottieDrawable host, BaseLayer layer) {
        // The content built here is a GradientStrokeContent that is given this model as its source.
        return new GradientStrokeContent(host, layer, this);
    }
}
