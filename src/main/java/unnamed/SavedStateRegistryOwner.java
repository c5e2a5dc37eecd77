package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Models that expose their SavedStateRegistry through report().
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry report();
}
