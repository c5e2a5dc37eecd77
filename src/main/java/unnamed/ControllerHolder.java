package unnamed;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

/**
 * Forwards calls to the manager of a {@link FragmentHostCallback}.
 */
public class ControllerHolder {

    public final FragmentHostCallback<?> host;

    public ControllerHolder(FragmentHostCallback<?> host) {
        this.host = host;
    }

    /**
     * The host's fragment manager is told that the host is destroyed.
     */
    public void onDestroy() {
        FragmentController.createController(host).dispatchDestroy();
    }
}
