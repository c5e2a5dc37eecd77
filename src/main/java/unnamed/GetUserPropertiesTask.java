package unnamed;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on the worker side. It resolves ScreenReporter and queues the lookup, which receives the
 * AtomicReference to fill with the result.
 */
public final class GetUserPropertiesTask implements Runnable {
    public final ActionDispatcher owner;
    public final AtomicReference result;
    public final String appId;
    public final String name;

    public GetUserPropertiesTask(ActionDispatcher byebug, AtomicReference atomicReference, String str, String str2) {
        this.owner = byebug;
        this.result = atomicReference;
        this.appId = str;
        this.name = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenReporter screenReporter = this.owner.host.screenReporter();
        AtomicReference atomicReference = this.result;
        String str = this.appId;
        String str2 = this.name;
        // The thread and initialization checks run before the app metadata is read and the lookup
        // is queued.
        screenReporter.checkOnWorkerThread();
        screenReporter.checkInitialized();
        zzp appMetadata = screenReporter.getAppMetadata(false);
        screenReporter.enqueue(new GetUserPropertiesRunnable(screenReporter, atomicReference, str, str2, appMetadata));
    }
}
