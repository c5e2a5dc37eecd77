package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for Play services base's package-private registry of pending task sources (its map is private): the sources ListenerRemover takes out. */
public final class TaskRegistry {
    public final Map<TaskCompletionSource<?>, Boolean> sources = Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());
}
