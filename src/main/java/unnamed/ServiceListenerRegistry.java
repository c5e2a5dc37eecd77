/*
 * Keeps listeners in a copy-on-write list without duplicates. Each notification is posted to the
 * main looper, and there every listener is called in turn. A callback may add or remove listeners
 * without disturbing the loop that is running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analysis service's listeners; every state change reaches them on the main thread.
 */
public class ServiceListenerRegistry {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(Listener listener) {
        // contains compares with equals, so a listener that is already registered is not added
        // again and hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyStateChanged(final String id, final ServiceState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is read when the posted task runs, so it reflects adds and removes made
                // between the post and the run.
                for (Listener listener : listeners) {
                    listener.onStateChanged(id, state);
                }
            }
        });
    }

    public void notifyFinished() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onFinished();
                }
            }
        });
    }

    public interface Listener {
        void onStateChanged(String id, ServiceState state);

        void onFinished();
    }
}
