package io.healthy.dip.camera;

import io.healthy.dip.base.BaseActivity;

/**
 * The camera scan screen that the instructions' scan button opens (its content: the camera
 * issue).
 */
public class CameraActivity extends BaseActivity {
}
