/*
 * Binds each sign-in call to one shared Api, whose client builder passes all its arguments
 * straight to a new SignInServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for Play services auth's sign-in API call base (auth is not served): a call on the
 * sign-in API, whose client is SignInServiceClient.
 */
public abstract class AuthApiCall<R extends Result> extends StatusPendingResult<R, Api.AnyClient> {
    public static final Api<GoogleSignInOptions> SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API",
            new Api.AbstractClientBuilder<SignInServiceClient, GoogleSignInOptions>() {
                @Override
                public SignInServiceClient buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new SignInServiceClient(context, looper, settings, options, callbacks, failedListener);
                }
            }, new Api.ClientKey<SignInServiceClient>());

    public AuthApiCall(GoogleApiClient client) {
        super(SIGN_IN_API, client);
    }
}
