/*
 * Starts a user-property lookup. It runs the screen reporter's thread and initialization checks,
 * then reads the app metadata. It then queues a GetUserPropertiesRunnable that carries the
 * caller's AtomicReference, app id, name and that metadata.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {
    public final ActionDispatcher owner;
    /**
     * Passed unchanged to the queued runnable, so the caller holds the same reference object that
     * the runnable receives.
     */
    public final AtomicReference result;
    public final String appId;
    public final String name;

    public GetUserPropertiesTask(ActionDispatcher owner, AtomicReference result, String appId, String name) {
        this.owner = owner;
        this.result = result;
        this.appId = appId;
        this.name = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenReporter screenReporter = this.owner.host.screenReporter();
        screenReporter.checkOnWorkerThread();
        screenReporter.checkInitialized();
        zzp appMetadata = screenReporter.getAppMetadata(false);
        screenReporter.enqueue(new GetUserPropertiesRunnable(screenReporter, result, appId, name, appMetadata));
    }
}
