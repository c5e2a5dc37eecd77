/*
 * Rebuilds a BitmapTeleporterParcel from a safe-parcel encoding by reading field headers until the
 * end offset given by the object header. Field id 1 gives the version code, 2 a
 * ParcelFileDescriptor built with its own CREATOR, and 3 a type int; other ids are skipped. Fields
 * that are missing stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int type = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new BitmapTeleporterParcel(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, as Parcelable.Creator requires for
        // parcelled arrays.
        return new BitmapTeleporterParcel[size];
    }
}
