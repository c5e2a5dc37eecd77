package unnamed;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class StatusPendingResult extends BasePendingResult {
    /**
     * Both the API and the connection must be non-null, or the checks throw.
     */
    public StatusPendingResult(@RecentlyNonNull ApiBuilder<?> apiBuilder, @RecentlyNonNull ApiConnection apiConnection) {
        super((ApiConnection) apiConnection);
        ParcelReader.checkNotNull(apiConnection, "GoogleApiClient must not be null");
        ParcelReader.checkNotNull(apiBuilder, "Api must not be null");
    }

    public abstract void doExecute(@RecentlyNonNull ApiBuilder.ClientBase client) throws RemoteException;

    public final void setFailedResult(@RecentlyNonNull Status status) {
        // Rejects a status that reports success; only failures may be set here.
        ParcelReader.checkArgument(!status.u0(), "Failed result must not be success");
        e(b(status));
    }
}
