package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzaf;

public final class StringBytesCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        byte[] bytes = null;

        // The low 16 bits of each field header are the field id. Unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                // Field 1 is read only to move past it; its value is discarded.
                ParcelReader.readIntField(parcel, header);
                break;
            case 2:
                text = ParcelReader.readString(parcel, header);
                break;
            case 3:
                bytes = ParcelReader.readByteArray(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.finishHeader(parcel, end);
        // Absent fields are passed as null.
        return new zzaf(text, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaf[size];
    }
}
