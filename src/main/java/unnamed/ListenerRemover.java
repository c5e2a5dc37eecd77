/*
 * A completion listener that drops its TaskCompletionSource from the owner's sources once the task
 * finishes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes the source from its owner once the task completes.
 */
public final class ListenerRemover implements OnCompleteListener {
    public final TaskRegistry owner;
    public final TaskCompletionSource source;

    public ListenerRemover(TaskRegistry owner, TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        // This runs whatever the outcome, because the task's result is never inspected.
        this.owner.sources.remove(this.source);
    }
}
