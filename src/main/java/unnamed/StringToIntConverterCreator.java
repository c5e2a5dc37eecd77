/*
 * Rebuilds a StringToIntConverterParcel from a safe-parcel encoding, reading field headers until
 * the end offset from the object header. Field id 1 is the version code and field id 2 a typed
 * list of entries; other ids are skipped. A missing version code stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList entries = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // Entries are built with zac.CREATOR. If field 2 is
                    // absent, the list passed on is null rather than empty.
                    entries = SafeParcelReader.createTypedList(parcel, readInt, zac.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end; on a mismatch SafeParcelReader
        // throws instead of returning a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new StringToIntConverterParcel(versionCode, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverterParcel[size];
    }
}
