package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for fragment 1.1's FragmentManagerImpl (gone from the served 1.3.6): moves a fragment
 * of the wrapped manager to a new state once its removal animation has ended.
 */
public class FragmentLifecycleManager {
    public final FragmentManager manager;

    public FragmentLifecycleManager(FragmentManager manager) {
        this.manager = manager;
    }

    /** Transit, transition style and keepActive have no counterpart in 1.3.6 and are not used. */
    public void moveToState(Fragment fragment, int newState, int transit, int transitionStyle, boolean keepActive) {
        FragmentAccess.moveToState(manager, fragment, newState);
    }
}
