package unnamed;

import io.healthy.core.camera.Frame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records the camera's frames for the algorithm, one at a time on its own thread (RecordTask), in
 * the current exam's folder.
 */
public class FrameProcessor {
    public final SessionManager sessionManager;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** False while a frame is being recorded. */
    public volatile boolean ready = true;
    public int recordedFrames;

    public FrameProcessor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public interface Callback {
        default void onRecorded(Frame frame) {
        }
    }
}
