/*
 * When run, dispatches the stored token through the owner's service dispatcher, then clears the
 * owner's pendingTask field.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
    public final DelayedDispatchOwner owner;
    public final long token;

    public DelayedRunnable(DelayedDispatchOwner owner, long token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        owner.service.getDispatcher().dispatch(token);
        owner.pendingTask = null;
    }
}
