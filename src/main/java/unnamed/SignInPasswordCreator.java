/*
 * Rebuilds a SignInPassword from a SafeParcelable parcel. After the object header, it reads tagged
 * fields up to the recorded end, takes field 1 as the id and field 2 as the password, and skips
 * any others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the position where this object's data ends. Fields are read until that point.
        int end = SafeParcelReader.validateObjectHeader(in);
        String id = null;
        String password = null;

        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of a header are the field number; the whole header is passed on so
            // the reader can find the field's size.
            switch (0xffff & header) {
                case 1:
                    id = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    password = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // This confirms that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // A field that is absent from the parcel stays null.
        return new SignInPassword(id, password);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPassword[size];
    }
}
