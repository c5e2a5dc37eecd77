package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for Play services basement's IGoogleCertificatesApi (common.internal.zzae), whose real
 * method takes a parcel with package-private constructors: here it takes CertificateQuery.
 */
public interface CertificatesApi extends IInterface {
    boolean isGoogleSignedCertificate(CertificateQuery certificate, ObjectWrapper objectWrapper) throws RemoteException;
}
