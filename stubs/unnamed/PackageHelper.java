// Stand-in for the Play services measurement component base and utilities (play-services-measurement,
// not served): a part of the runtime (`container`, `host`) that also delivers results to callers'
// callbacks, each under the key "r".
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class PackageHelper {
    public final ServiceContainer container, host;

    public PackageHelper(ServiceContainer container) {
        this.container = container;
        this.host = container;
    }

    public void sendString(RemoteCallback callback, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        deliverResult(callback, bundle);
    }

    public void sendBytes(RemoteCallback callback, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", value);
        deliverResult(callback, bundle);
    }

    public void deliverResult(RemoteCallback callback, Bundle bundle) {
        try {
            callback.onResult(bundle);
        } catch (RemoteException e) {
            container.getLog().warning.log("Error returning result to the caller", e);
        }
    }
}
