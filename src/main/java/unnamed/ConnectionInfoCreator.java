/*
 * Rebuilds a CertificateQuery from a safe-parcel. It reads the object header to find where the
 * data ends, then reads each field header in turn and dispatches on its id. Finally it checks that
 * the parcel position stops exactly at that end.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: null for the string and binder,
        // false for both flags.
        boolean secondFlag = false;
        IBinder certificate = null;
        String packageName = null;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header are the field id; the remaining bits are left
            // for SafeParcelReader to interpret when it reads the value.
            switch (65535 & readInt) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    certificate = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not stop
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the reads did not end exactly at the end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-id order: package name (1), binder (2), then the flags from fields
        // 3 and 4.
        return new CertificateQuery(packageName, certificate, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CertificateQuery[size];
    }
}
