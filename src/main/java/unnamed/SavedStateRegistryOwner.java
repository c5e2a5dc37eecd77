package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owners that expose their SavedStateRegistry through getSavedStateRegistry().
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
