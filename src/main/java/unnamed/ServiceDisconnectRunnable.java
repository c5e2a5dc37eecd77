package unnamed;

import android.content.ComponentName;

/**
 * When run, it reports the disconnect of componentName to the owner's reporter.
 */
public final class ServiceDisconnectRunnable implements Runnable {
    public final ComponentName componentName;
    public final ServiceConnectionOwner owner;

    public ServiceDisconnectRunnable(ServiceConnectionOwner owner, ComponentName componentName) {
        this.owner = owner;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        ScreenReporter.onServiceDisconnected(owner.reporter, componentName);
    }
}
