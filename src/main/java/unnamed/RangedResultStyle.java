/*
 * Holds the values that style a ranged result row: eleven resource fields and a textStyle value.
 * The constructor copies each argument into the final field of the same name, in parameter order,
 * and does nothing else, so a caller must match the positions exactly.
 */
package unnamed;

/** Resources of a ranged result row (0: keep the view's own); see RangedResultView.bind. */
public final class RangedResultStyle {
    public final int textFontRes;
    public final int textStyle;
    public final int horizontalMarginRes;
    public final int radiusRes;
    public final int textSizeRes;
    public final int textColorRes;
    public final int titleColorRes;
    public final int titleSizeRes;
    public final int subtitleSizeRes;
    public final int subtitleColorRes;
    public final int buttonSizeRes;
    public final int buttonColorRes;

    /**
     * The argument order is easy to mix up: title takes color before size, while subtitle takes
     * size before color. Because every parameter is an int, a swap still compiles.
     */
    public RangedResultStyle(int textFontRes, int textStyle, int horizontalMarginRes, int radiusRes, int textSizeRes,
                             int textColorRes, int titleColorRes, int titleSizeRes, int subtitleSizeRes,
                             int subtitleColorRes, int buttonSizeRes, int buttonColorRes) {
        this.textFontRes = textFontRes;
        this.textStyle = textStyle;
        this.horizontalMarginRes = horizontalMarginRes;
        this.radiusRes = radiusRes;
        this.textSizeRes = textSizeRes;
        this.textColorRes = textColorRes;
        this.titleColorRes = titleColorRes;
        this.titleSizeRes = titleSizeRes;
        this.subtitleSizeRes = subtitleSizeRes;
        this.subtitleColorRes = subtitleColorRes;
        this.buttonSizeRes = buttonSizeRes;
        this.buttonColorRes = buttonColorRes;
    }
}
