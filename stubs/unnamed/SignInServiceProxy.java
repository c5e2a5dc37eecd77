package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/**
 * Plain stand-in for Play services auth's ISignInService proxy (sign-in is not rebuilt): sends the
 * options to whatever service the binder leads to and hands the Status it answers to the callback.
 */
public final class SignInServiceProxy implements SignInService {
    private final IBinder remote;

    public SignInServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void submit(StatusCallback callback, GoogleSignInOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInService");
            data.writeInt(1);
            options.writeToParcel(data, 0);
            remote.transact(1, data, reply, 0);
            reply.readException();
            callback.onStatus(reply.readInt() == 0 ? null : Status.CREATOR.createFromParcel(reply));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
