package unnamed;

/**
 * The preview's geometry (transform, frame size) and the screen it reports to, set up when the
 * preview starts (CameraPreviewLayoutTask).
 */
public class PreviewProcessor {
    public final PreviewTransform transform = new PreviewTransform();
    public final FrameInfo frameInfo = new FrameInfo();
    public CameraController.CameraView callback;
    public long startTime;

    public void reset() {
        startTime = 0;
        frameInfo.width = 0;
        frameInfo.height = 0;
    }
}
