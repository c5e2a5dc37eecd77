/*
 * Parcelable creator that rebuilds a zzv from a safe-parcel by reading field headers until the
 * object's end position. It keeps the string from field 2, reads and discards the int in field 1,
 * and skips any other field. ensureAtEnd checks that reading stopped at the end before the zzv is
 * built; the string stays null if field 2 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzv;

public final class AuthCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; the whole header goes to the reader
            // calls, which take the field's length from it.
            final int fieldId = 0xFFFF & header;
            if (fieldId == 1) {
                SafeParcelReader.readInt(parcel, header);
            }
            else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            }
            else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzv(value);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new zzv[size];
    }
}
