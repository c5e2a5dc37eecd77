package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A camera: its configuration, preview frames (data, focus state: 1 when stable, size) and errors,
 * started on a preview view.
 */
public interface CameraSource {
    CameraConfig getCameraConfig();

    boolean isCamera2Supported(Context context);

    void setPreviewCallback(Function3<Object, ? super Integer, ? super Size, Unit> previewCallback);

    void setErrorCallback(Function1<? super Exception, Unit> callback);

    void setEnabledFlag(boolean change);

    void start(View previewView, Activity activity);

    void pause();

    void stop();

    FrameInfo getPreviewSize();

    int getRotation();
}
