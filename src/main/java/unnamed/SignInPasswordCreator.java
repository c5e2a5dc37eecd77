package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // size is the position where this object's data ends. Fields are read until that point.
        int size = SafeParcelReader.validateObjectHeader(in);
        String id = null;
        String password = null;

        while (in.dataPosition() < size) {
            int header = in.readInt();
            // The low 16 bits of the header are the field id. Unknown ids are skipped, and absent
            // fields stay null.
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

        // This confirms that reading stopped exactly at size.
        SafeParcelReader.ensureAtEnd(in, size);
        return new SignInPassword(id, password);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPassword[size];
    }
}
