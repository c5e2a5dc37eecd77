package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle callbacks; each one is passed the LifecycleOwner it applies to.
 */
public interface ViewStateCallbacks extends LifecycleObserver {
    void onStart(LifecycleOwner baseModel);

    void onStop(LifecycleOwner baseModel);

    void onResume(LifecycleOwner baseModel);

    void onPause(LifecycleOwner baseModel);

    void onDestroy(LifecycleOwner baseModel);

    void onCreate(LifecycleOwner baseModel);
}
