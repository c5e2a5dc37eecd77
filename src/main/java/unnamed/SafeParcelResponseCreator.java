/*
 * Rebuilds a SafeParcelResponseParcel from a SafeParcel by reading tagged fields until the end
 * offset, checking the end, and then calling the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Parcel parcelData = null;
        zan fieldData = null;
        // Missing fields stay at these defaults: 0 or null.
        int intValue = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id in the low 16 bits picks an int (1), a nested Parcel (2) or a zan (3),
            // and other ids are skipped.
            switch(65535 & header) {
            case 1:
                intValue = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                parcelData = SafeParcelReader.createParcel(parcel, header);
                break;
            case 3:
                fieldData = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponseParcel(intValue, parcelData, fieldData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponseParcel[size];
    }
}
