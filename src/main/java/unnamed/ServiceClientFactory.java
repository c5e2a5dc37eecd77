package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.phenotype.zze;

public final class ServiceClientFactory extends Api.AbstractClientBuilder<zze, Object> {

    @Override
    public final zze buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // options is ignored. Every call builds a new phenotype client (zze) from the remaining arguments.
        return new zze(context, looper, settings, callbacks, failedListener);
    }
}
