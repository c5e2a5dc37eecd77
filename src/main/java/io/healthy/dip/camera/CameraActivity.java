package io.healthy.dip.camera;

import unnamed.CameraDevice;
import unnamed.CameraSource;

/**
 * The camera scan screen on the phone's camera.
 */
public class CameraActivity extends BaseCameraActivity {
    @Override
    protected CameraSource createCamera() {
        return new CameraDevice();
    }
}
