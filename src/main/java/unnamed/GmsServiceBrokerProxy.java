/*
 * Client-side binder proxy for the service broker. getService writes the interface token, the
 * callback binder and the GetServiceRequest into a Parcel, then makes a blocking transaction on
 * the wrapped IBinder. Both parcels are recycled in finally, even when the transaction throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.zzaa;

public final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void getService(IGmsCallbacks callback, GetServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the receiving side check that the call is meant for this
            // interface.
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // The callback must be an IGmsCallbacks stub (zzaa), or this cast throws ClassCastException before
            // anything is sent.
            data.writeStrongBinder((zzaa) callback);
            // A 1 marks the request that follows as present, the usual Parcelable marker for a
            // non-null object.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(46, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
