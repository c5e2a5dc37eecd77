package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ApiBuilder.AbstractBuilder {

    @Override
    public final ApiBuilder.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
        // options is ignored. Every call builds a new ServiceClient from the remaining arguments.
        return new ServiceClient(context, looper, settings, callbacks, failedListener);
    }
}
