/*
 * Rebuilds a FieldMappingParcel from a safe-parcel. Field 1 is an int version code, field 2 is a
 * typed list read with zal.CREATOR, and field 3 is a root class name string. Any other id is
 * skipped, and the read must end exactly at the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ZalCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel without field 2 yields a null list, not
        // an empty one.
        int versionCode = 0;
        ArrayList entries = null;
        String rootClassName = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits; for example, a low half of 3 selects the
            // root class name.
            int fieldId = 65535 & readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        rootClassName = SafeParcelReader.createString(parcel, readInt);
                    }
                } else {
                    entries = SafeParcelReader.createTypedList(parcel, readInt, zal.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if the reads overshot or stopped short of the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments go in field-id order: version code, entries, root class name.
        return new FieldMappingParcel(versionCode, entries, rootClassName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FieldMappingParcel[size];
    }
}
