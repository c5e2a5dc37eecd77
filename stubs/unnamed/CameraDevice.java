package unnamed;

import android.app.Activity;
import android.util.Size;
import android.view.View;

/**
 * Stand-in for the phone's camera (no camera hardware here): once started, it hands each frame
 * given to feed() (NV21 bytes of the configured preview size) to the preview callback.
 */
public class CameraDevice extends CameraSupport {
    public Activity activity;
    public boolean started;
    public boolean paused;

    @Override
    public void start(View previewView, Activity activity) {
        this.activity = activity;
        started = true;
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public FrameInfo getPreviewSize() {
        return new FrameInfo(cameraConfig.width, cameraConfig.height);
    }

    /** A back camera's sensor is mounted at 90 degrees. */
    @Override
    public int getRotation() {
        return getRotation(activity, 90);
    }

    /** Delivers one frame; frames reach the callback only while the camera runs. */
    public void feed(byte[] data, boolean stable) {
        if (started && !paused && previewCallback != null) {
            previewCallback.invoke(data, stable ? 1 : 0, new Size(cameraConfig.width, cameraConfig.height));
        }
    }
}
