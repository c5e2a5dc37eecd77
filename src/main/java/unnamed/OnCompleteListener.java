package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Receives the Task handed to onComplete.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
