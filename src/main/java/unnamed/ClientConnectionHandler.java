/*
 * Holds what is needed to run a sign-in client beside a connection and relays connection callbacks
 * to it. The constructor requires non-null ClientSettings and copies its requested scopes and the
 * shared static client builder. On connect it hands itself to signInClient, a failed connection
 * goes to callbacks, and a suspension disconnects signInClient. The constructor does not set
 * signInClient or callbacks, so both must be assigned before any callback arrives, or those calls
 * throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zacn;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.zad;
import com.google.android.gms.signin.zae;

import java.util.Set;

public final class ClientConnectionHandler extends zac implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Read once per instance at construction, so changing it later affects only handlers built
     * afterwards.
     */
    public static Api.AbstractClientBuilder<? extends zae, SignInOptions> builder = zad.zac;
    public final Context context;
    public final Handler handler;
    public Set<Scope> scopes;
    public final Api.AbstractClientBuilder<? extends zae, SignInOptions> clientBuilder;
    public ClientSettings settings;
    public zae signInClient;
    public zacn callbacks;

    public ClientConnectionHandler(Context context, Handler handler, ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.settings = clientSettings;
        this.scopes = clientSettings.getAllRequestedScopes();
        this.clientBuilder = builder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.signInClient.zaa(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.callbacks.zaa(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.signInClient.disconnect();
    }
}
