/*
 * Keeps the activity's statusBarVisible flag in step with the system UI, counting the bar as shown
 * whenever the fullscreen flag is absent from the visibility bits.
 */
package unnamed;

import android.view.View;

import io.healthy.dip.base.BaseActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        boolean isStatusBarOn = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
        if (activity.statusBarVisible == null || activity.statusBarVisible != isStatusBarOn) {
            activity.statusBarVisible = isStatusBarOn;
        }
    }

    public final BaseActivity activity;

    public SystemUiVisibilityListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
