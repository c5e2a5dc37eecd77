package unnamed;

/**
 * One of the two frame slots the camera screen fills: the frame size, whether it is ready and its
 * score.
 */
public class FrameSlot {
    public final boolean secondary;
    public int sizeX;
    public int sizeY;
    public boolean ready;
    public float score;

    public FrameSlot(boolean secondary) {
        this.secondary = secondary;
    }
}
