package unnamed;

/**
 * Maps preview frame coordinates onto the preview view: scale, horizontal offset and rotation.
 */
public class PreviewTransform {
    public int viewWidth;
    public int viewHeight;
    public float scale;
    public float offsetX;
    public int rotation;
}
