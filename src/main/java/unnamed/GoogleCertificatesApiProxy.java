/*
 * Client-side Binder proxy for the certificate-check interface named in the constructor. It writes
 * a certificate query and a wrapped object into a Parcel, sends transaction 5 and reads back a
 * boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class GoogleCertificatesApiProxy extends zza implements CertificatesApi {

    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isGoogleSignedCertificate(CertificateQuery certificate, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = zza();
        // non-null marker followed by the parcelable body
        data.writeInt(1);
        certificate.writeToParcel(data, 0);
        zzc.zzf(data, objectWrapper);
        Parcel reply = zzB(5, data);
        // Any nonzero int in the reply counts as true. The reply Parcel is recycled once it has
        // been read.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
