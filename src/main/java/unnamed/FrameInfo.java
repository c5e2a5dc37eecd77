package unnamed;

/**
 * A frame size in pixels.
 */
public class FrameInfo {
    public int width;
    public int height;

    public FrameInfo() {
    }

    public FrameInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
