package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Play services auth-api-phone's SMS retriever callback stub (not served): the Binder a callback is sent as. */
public abstract class CallbackBinder extends Binder implements SmsRetrieverCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
