package unnamed;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

/**
 * Produces a follow-up task from the result of a previous one.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {

    /** Returns the follow-up task for the given result. */
    public Task<TContinuationResult> continueWith(TResult result)
            throws JSONException;
}
