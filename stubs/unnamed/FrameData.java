package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for Play services vision's Frame (vision is not served): the image bytes and their
 * size, as BarcodeDecodeTask fills them.
 */
public class FrameData {
    public ByteBuffer data;
    public final Metadata metadata = new Metadata();

    public FrameData(Object unused) {
    }

    public static class Metadata {
        public int width;
        public int height;
    }
}
