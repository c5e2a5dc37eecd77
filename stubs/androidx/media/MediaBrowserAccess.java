package androidx.media;

import android.os.IBinder;

/**
 * Stand-in access to androidx.media's package-private browser-service parts (a client's connection
 * record, a result's done state) for the copy of the service's search task.
 */
public final class MediaBrowserAccess {
    private MediaBrowserAccess() {
    }

    public static boolean isConnected(MediaBrowserServiceCompat service, IBinder callbacks) {
        return service.mConnections.get(callbacks) != null;
    }

    public static boolean isDone(MediaBrowserServiceCompat.Result<?> result) {
        return result.isDone();
    }
}
