package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;

public final class SafeParcelResponseCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Parcel parcelData = null;
        zal fieldData = null;
        int intValue = 0;

        // The low 16 bits of each field header are the field id. Unknown ids are skipped, and
        // absent fields stay null or 0.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                intValue = ParcelReader.readIntField(parcel, header);
                break;
            case 2:
                parcelData = ParcelReader.readParcel(parcel, header);
                break;
            case 3:
                fieldData = ParcelReader.readParcelable(parcel, header, zal.CREATOR);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.finishHeader(parcel, end);
        // The int field 1 comes first in the constructor, then the parcel, then the field data.
        return new SafeParcelResponse(intValue, parcelData, fieldData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
