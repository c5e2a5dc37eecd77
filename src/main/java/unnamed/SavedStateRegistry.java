package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {

	public Bundle restoredState;
	/**
	 * Providers are kept under String keys, and each one supplies a Bundle from saveState.
	 */
	public KeyValueMap<String, StateProvider> callbacks
			= new KeyValueMap<>();
	public boolean restored;

	/**
	 * A class which participates in state saving.
	 */
	public interface StateProvider {

		Bundle saveState();
	}

	public interface Listener {
		void onChanged(ReportHolder report);
	}
}
