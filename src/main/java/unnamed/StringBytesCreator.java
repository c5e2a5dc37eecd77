/*
 * Rebuilds a zzaf from a SafeParcel, made from a string and a byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzaf;

public final class StringBytesCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        byte[] bytes = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                // Field 1 is read and thrown away, which moves past it but does not keep it.
                SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                // A missing field 2 or 3 leaves text or bytes null in the result.
                text = SafeParcelReader.createString(parcel, header);
                break;
            case 3:
                bytes = SafeParcelReader.createByteArray(parcel, header);
                break;
            default:
                // Unknown field ids are skipped, so extra fields do not stop parsing.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaf(text, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaf[size];
    }
}
