/*
 * Builder that the Google Play services Api machinery calls to create a client. buildClient casts
 * the options to ConnectorOptions and then always throws NoSuchMethodError, so no client is
 * returned.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class NoOpConnectorFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Options of another type fail here with ClassCastException before the throw; null passes
        // the cast.
        ConnectorOptions options = (ConnectorOptions) obj;
        throw new NoSuchMethodError();
    }
}
