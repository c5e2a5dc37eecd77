package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes the source from its owner once the task completes.
 */
public final class ListenerRemover implements OnCompleteListener {
    public final TaskRegistry owner;
    public final TaskCompletionSource listener;

    public ListenerRemover(TaskRegistry owner, TaskCompletionSource listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task event) {
        this.owner.sources.remove(this.listener);
    }
}
