/*
 * Runs on an executor to store one camera frame as raw NV21 bytes plus a JSON file of its size,
 * sensors, remaining seconds and stability. The frame index comes from the processor's shared
 * recordedFrames counter, which advances on every run even when nothing is written. I/O and JSON
 * failures are caught, so the processor is still marked ready and the callback still gets the
 * frame.
 */
package unnamed;

import io.healthy.core.camera.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one frame in the exam's folder: frame_N.nv21 (pixels) and frame_N.json (size, sensors,
 * seconds left, stable). Frames that come before an exam id is made are counted but not written.
 */
public final class RecordTask implements Runnable {
    public final FrameProcessor processor;
    public final Frame frame;
    public final FrameProcessor.Callback callback;

    public RecordTask(FrameProcessor processor, Frame frame, FrameProcessor.Callback callback) {
        this.processor = processor;
        this.frame = frame;
        this.callback = callback;
    }

    @Override
    public void run() {
        SessionManager session = processor.sessionManager;
        String folder = session.folderName;
        // The post-increment makes the first frame 0. Frames run while folderName is null still
        // use up indices, so the files can start at a later number.
        int index = processor.recordedFrames++;
        if (folder != null) {
            try {
                JSONObject info = new JSONObject();
                info.put("width", frame.slot.sizeX);
                info.put("height", frame.slot.sizeY);
                info.put("sensors", frame.sensors);
                info.put("remainingSeconds", frame.remainingSeconds);
                info.put("stable", frame.stable);
                File dir = new File(session.fileStore.rootDir, folder);
                // This creates the exam folder on the first write; for later frames the folder
                // already exists.
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(dir, "frame_" + index + ".nv21"))) {
                    out.write(frame.data);
                }
                // The JSON is written after the pixels, so a failure while writing the pixels
                // leaves that frame without its JSON file.
                session.fileStore.write(info, folder, "frame_" + index + ".json");
            } catch (IOException | JSONException e) {
            }
        }
        // This is set after the writes, whether or not they succeeded.
        processor.ready = true;
        callback.onRecorded(frame);
    }
}
