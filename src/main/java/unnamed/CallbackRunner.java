/*
 * Runnable that calls a holder's cancel listener, if one is set, while holding that holder's lock.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CallbackRunner implements Runnable {
    public final ListenerHolder holder;

    public CallbackRunner(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reading the listener under the same lock that guards it keeps the null check and the
        // call on one consistent value.
        synchronized (this.holder.lock) {
            OnCanceledListener listener = this.holder.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }
}
