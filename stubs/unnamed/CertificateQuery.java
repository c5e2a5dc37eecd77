package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Play services basement's certificate query parcel (common.zzs in 17.6.0; its
 * constructors are package-private): the calling package, its certificate binder and two flags,
 * written with the field ids ConnectionInfoCreator reads.
 */
public final class CertificateQuery implements Parcelable {
    public final String packageName;
    public final IBinder certificate;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public CertificateQuery(String packageName, IBinder certificate, boolean firstFlag, boolean secondFlag) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 2, certificate, false);
        SafeParcelWriter.writeBoolean(parcel, 3, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
