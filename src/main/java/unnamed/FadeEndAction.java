package unnamed;

import android.view.View;

import io.healthy.dip.camera.BaseCameraActivity;

/**
 * Hides the camera screen's overlay once it has faded out.
 */
public final class FadeEndAction implements Runnable {
    public final BaseCameraActivity activity;

    public FadeEndAction(BaseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
