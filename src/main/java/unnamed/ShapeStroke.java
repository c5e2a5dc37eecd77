package unnamed;

import java.util.List;

/**
 * Immutable description of a stroke. Every field is set once in the constructor.
 */
public class ShapeStroke implements ContentModel {
    public final StrokeStyle.Cap cap;
    public final ColorProperty color;
    public final float miterLimit;
    public final String name;
    public final PositionProperty offset;
    public final OpacityProperty opacity;
    public final List<FloatProperty> dashPattern;
    public final FloatProperty dashOffset;
    public final FloatProperty dashStart;
    public final StrokeStyle.Join join;
    public final boolean hidden;
    public final StrokeType type;
    public final PositionProperty width;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature.
     */
    public ShapeStroke(String name, StrokeType type, ColorProperty color, OpacityProperty opacity, PositionProperty width, PositionProperty offset, FloatProperty dashStart, StrokeStyle.Cap cap, StrokeStyle.Join join, float miterLimit, List<FloatProperty> dashPattern, FloatProperty dashOffset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.offset = offset;
        this.dashStart = dashStart;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimationHost host, Layer layer) {
        // The content built here is a GradientFillContent that is given this model as its source.
        return new GradientFillContent(host, layer, this);
    }
}
