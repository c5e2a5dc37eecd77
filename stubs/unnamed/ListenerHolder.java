package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

/** Stand-in for Play services tasks' package-private holder of a cancel listener and its lock, which CallbackRunner reads. */
public final class ListenerHolder {
    public final Object lock = new Object();
    public OnCanceledListener listener;
}
