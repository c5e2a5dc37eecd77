package unnamed;

import android.content.Context;
import android.os.Looper;

public final class NoOpConnectorFactory extends ApiBuilder.AbstractBuilder {

    @Override
    public final ApiBuilder.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiOptions.ConnectionCallbacks connectionCallbacks, ApiOptions.ConnectionFailedListener failedListener) {
        ConnectorOptions options = (ConnectorOptions) obj;
        throw new NoSuchMethodError();
    }
}
