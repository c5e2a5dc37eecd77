package unnamed;

/**
 * Removes the source from its owner once the task completes.
 */
public final class ListenerRemover implements CompletionListener {
    public final TaskRegistry owner;
    public final TaskSource listener;

    public ListenerRemover(TaskRegistry owner, TaskSource listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTask event) {
        this.owner.sources.remove(this.listener);
    }
}
