package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Deprecated model that exposes its LifecycleRegistry through getLifecycle.
 */
@Deprecated
public interface ModelHolder extends LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
