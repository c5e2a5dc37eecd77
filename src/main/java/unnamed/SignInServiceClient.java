/*
 * Google Play services client for the sign-in service. The constructor derives the
 * GoogleSignInOptions this client keeps. The overrides give GmsClient the start action and
 * descriptor to bind with, how to wrap the returned binder and the minimum Play services version.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SignInServiceClient extends GmsClient<IInterface> {
    public final GoogleSignInOptions signInOptions;

    public SignInServiceClient(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions googleSignInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
        GoogleSignInOptions.Builder builder;
        // The options start from the caller's options when some are given, otherwise from builder
        // defaults.
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.Builder(googleSignInOptions);
        } else {
            builder = new GoogleSignInOptions.Builder();
        }
        // Each client gets a fresh random 16-byte log session id, which is Base64-encoded with
        // flags 11 before it is set on the builder.
        byte[] bytes = new byte[16];
        RandomHolder.random.nextBytes(bytes);
        builder.setLogSessionId(Base64.encodeToString(bytes, 11));
        // Every required scope from the client settings is added, one requestScopes call per scope
        // with no extra scopes.
        if (!clientSettings.getRequiredScopes().isEmpty()) {
            for (Scope scope : clientSettings.getRequiredScopes()) {
                builder.requestScopes(scope, new Scope[0]);
            }
        }
        this.signInOptions = builder.build();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // Within the same process queryLocalInterface can return the SignInService itself, which
        // is used directly; otherwise calls go through a SignInServiceProxy over the binder.
        if (queryLocalInterface instanceof SignInService) {
            return (SignInService) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final int getMinApkVersion() {
        // Requires the Play services version code the library declares.
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }
}
