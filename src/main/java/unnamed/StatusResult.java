/*
 * Anything that reports a non-null Status for its outcome.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    @RecentlyNonNull
    Status getStatus();
}
