/*
 * An API call whose result is a Status. doExecute casts the connected client to
 * SignInServiceClient and submits a StatusCallback bound to this call, together with the client's
 * sign-in options. A failure Status is returned as the result unchanged.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class StatusApiCall extends AuthApiCall<Status> {
    public StatusApiCall(GoogleApiClient apiConnection) {
        super(apiConnection);
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        SignInServiceClient signInClient = (SignInServiceClient) client;
        ((SignInService) signInClient.getService()).submit(new StatusCallback(this), signInClient.signInOptions);
    }

    @Override
    public final Status createFailedResult(Status status) {
        return status;
    }
}
