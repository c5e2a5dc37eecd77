/*
 * Holds saved-state bookkeeping: a restored Bundle, a restored flag, and StateProvider callbacks
 * keyed by string. The callbacks sit in a SafeIterableMap, a restricted AndroidX class, hence the
 * lint suppression.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {

	public Bundle restoredState;
	public SafeIterableMap<String, StateProvider> callbacks
			= new SafeIterableMap<>();
	public boolean restored;

	/**
	 * A class which participates in state saving.
	 */
	public interface StateProvider {

		Bundle saveState();
	}

	public interface Listener {
		void onChanged(SavedStateRegistryOwner owner);
	}
}
