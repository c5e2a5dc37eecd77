/*
 * Wraps a CountdownTimer with a fixed 120-second timeout and passes its tick and timeout events on
 * to a set of listeners. The set is guarded by its own monitor: each event copies it under the
 * lock and notifies the copy outside the lock. Because of that, listeners may add or remove
 * themselves during a callback without a ConcurrentModificationException. On timeout it also marks
 * the preferences as timed out and sets the order status to CLIENT_TIMEOUT.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class OrderFlowTimer implements CountdownTimer.Listener {
    public final Set<Listener> listeners;
    public final OrderCache orderManager;
    public final PreferencesStore preferences;
    public final CountdownTimer timer;

    public OrderFlowTimer(CountdownTimer timer, OrderCache orderCache, PreferencesStore preferencesStore) {
        Intrinsics.checkParameterIsNotNull(timer, "timer");
        Intrinsics.checkParameterIsNotNull(orderCache, "orderManager");
        Intrinsics.checkParameterIsNotNull(preferencesStore, "preferences");
        this.timer = timer;
        this.orderManager = orderCache;
        this.preferences = preferencesStore;
        // The set is backed by a HashMap, so a listener added twice is kept once, and the order in
        // which listeners are notified is not fixed.
        Set<Listener> listeners = Collections.newSetFromMap(new HashMap<>());
        Intrinsics.checkExpressionValueIsNotNull(listeners, "Collections.newSetFromMap(HashMap())");
        this.listeners = listeners;
        timer.setTimeoutSeconds(120);
        timer.setListener(this);
    }

    @Override
    public void onTick(int seconds) {
        Iterable<Listener> listenersCopy;
        synchronized (this.listeners) {
            listenersCopy = new ArrayList<>(this.listeners);
        }
        for (Listener listener : listenersCopy) {
            listener.onTick(seconds);
        }
    }

    @Override
    public void onTimeout() {
        Iterable<Listener> listenersCopy;
        synchronized (this.listeners) {
            listenersCopy = new ArrayList<>(this.listeners);
        }
        // Preferences are marked timed out before any listener runs, and the order status is
        // updated only after all listeners return.
        this.preferences.setTimedOut(true);
        for (Listener listener : listenersCopy) {
            listener.onTimeout();
        }
        this.orderManager.updateStatus(OrderSession.OrderStatus.CLIENT_TIMEOUT);
    }

    public interface Listener {
        void onTick(int seconds);

        void onTimeout();
    }

    public final boolean addListener(Listener listener) {
        boolean added;
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        synchronized (this.listeners) {
            added = this.listeners.add(listener);
        }
        return added;
    }

    public final int getRemainingSeconds() {
        // Assumes elapsedSeconds counts up from 0; e.g. 45 elapsed gives 75 remaining. The 120
        // must match the timeout set in the constructor.
        return 120 - this.timer.elapsedSeconds;
    }

    public final boolean isRunning() {
        return this.timer.isRunning();
    }

    public final boolean removeListener(Listener listener) {
        boolean removed;
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        synchronized (this.listeners) {
            removed = this.listeners.remove(listener);
        }
        return removed;
    }
}
