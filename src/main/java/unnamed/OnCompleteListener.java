package unnamed;

/**
 * Receives the Task handed to onComplete.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
