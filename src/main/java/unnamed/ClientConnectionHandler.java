package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Relays connection events to the sign-in client. Connecting starts it, a failure is reported to
 * callbacks, and a suspension disconnects it.
 */
public final class ClientConnectionHandler extends BaseSignInClient implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
    public static ApiDefinition.AbstractBuilder<? extends SignInClient, NoOptions> builder = SignInConstants.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public Set<Scope> scopes;
    public final ApiDefinition.AbstractBuilder<? extends SignInClient, NoOptions> clientBuilder;
    public ClientSettings settings;
    public SignInClient signInClient;
    public ClientCallbacks callbacks;

    public ClientConnectionHandler(Context context, Handler handler, ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        // Settings are required. Scopes are copied from them once here, so assigning settings
        // later leaves scopes unchanged.
        ParcelReader.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.settings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientBuilder = builder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // signInClient and callbacks are not set by the constructor. They must be assigned before
        // any callback arrives.
        this.signInClient.connect(this);
    }

    /**
     * callbacks is cast to ConnectionManager.SignInCallbacks, so any other implementation throws
     * ClassCastException.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionManager.SignInCallbacks) this.callbacks).handleResult(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.signInClient.disconnect();
    }
}
