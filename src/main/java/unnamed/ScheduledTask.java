/*
 * Runnable that applies a ConsentSettings to its ActionDispatcher when run. It first applies the
 * settings, then updates the dispatcher's timestamp with timeoutMillis and false. Last, it calls
 * the static dispatchConsent with the settings, mode, window, true and the force flag.
 */
package unnamed;

public final class ScheduledTask implements Runnable
{
    public final int mode;
    public final ConsentSettings item;
    public final boolean force;
    public final ActionDispatcher owner;
    public final long timeoutMillis;
    public final long windowMillis;
    
    public ScheduledTask(final ActionDispatcher owner, final ConsentSettings item, final long timeoutMillis, final int mode, final long windowMillis, final boolean force) {
        this.owner = owner;
        this.item = item;
        this.timeoutMillis = timeoutMillis;
        this.mode = mode;
        this.windowMillis = windowMillis;
        this.force = force;
    }
    
    @Override
    public final void run() {
        owner.applyConsentSettings(item);
        owner.updateTimestamp(this.timeoutMillis, false);
        ActionDispatcher.dispatchConsent(owner, item, this.mode, this.windowMillis, true, this.force);
    }
}
