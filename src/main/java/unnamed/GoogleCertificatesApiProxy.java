package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzj;

public final class GoogleCertificatesApiProxy extends BinderProxy implements CertificatesApi {

    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isGoogleSignedCertificate(zzj certificate, ObjectWrapper objectWrapper) throws RemoteException {
        // The token and arguments must be written in the order the remote side reads them.
        Parcel data = obtainAndWriteInterfaceToken();
        int flags = ParcelUtils.flags;
        // non-null marker followed by the parcelable body
        data.writeInt(1);
        certificate.writeToParcel(data, 0);
        ParcelUtils.writeValue(data, objectWrapper);
        // Transaction code 5 must match the remote interface. Any nonzero reply int means true,
        // and the reply parcel is recycled once read.
        Parcel reply = transactAndReadException(5, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
