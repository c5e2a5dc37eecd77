package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Auth call whose result is the Status itself. The request goes to the sign-in service with the
 * client's options.
 */
public final class StatusApiCall extends AuthApiCall<Status> {
    public StatusApiCall(ApiConnection apiConnection) {
        super(apiConnection);
    }

    @Override
    public final void doExecute(ApiBuilder.ClientBase client) throws RemoteException {
        SignInServiceClient signInClient = (SignInServiceClient) client;
        ((SignInService) signInClient.getRemoteService()).submit(new StatusCallback(this), signInClient.clientOptions);
    }

    @Override
    public final StatusResult b(Status status) {
        return status;
    }
}
