/*
 * Base for pending results backed by a GoogleApiClient. Subclasses run the remote call in
 * doExecute, and setFailedResult turns a failure Status into the result type through
 * createFailedResult, then delivers it with setResult.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

public abstract class StatusPendingResult<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> {
    public StatusPendingResult(@RecentlyNonNull Api<?> apiBuilder, @RecentlyNonNull GoogleApiClient apiConnection) {
        super(apiConnection);
        // The client is checked only after super has received it, and the Api is checked but not
        // stored.
        Preconditions.checkNotNull(apiConnection, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(apiBuilder, "Api must not be null");
    }

    public abstract void doExecute(@RecentlyNonNull A client) throws RemoteException;

    public final void setFailedResult(@RecentlyNonNull Status status) {
        // A success Status is rejected with IllegalArgumentException, so only failures reach
        // createFailedResult.
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
