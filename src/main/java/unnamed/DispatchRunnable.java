/*
 * Defers one call to owner.dispatch with the captured source and target snapshots, delay and force
 * flag, passing null as the last argument; each run repeats the same call.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final long delayMillis;
    public final boolean force;
    public final DispatchTarget owner;
    public final ListItemSnapshot source;
    public final ListItemSnapshot target;

    public DispatchRunnable(DispatchTarget owner, ListItemSnapshot source, ListItemSnapshot target, long delayMillis, boolean force) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.delayMillis = delayMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.dispatch(source, target, delayMillis, force, null);
    }
}
