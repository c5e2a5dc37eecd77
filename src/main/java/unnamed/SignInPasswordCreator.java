package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;

public final class SignInPasswordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // size is the position where this object's data ends. Fields are read until that point.
        int size = ParcelReader.validateObjectHeader(in);
        String id = null;
        String password = null;

        while (in.dataPosition() < size) {
            int header = in.readInt();
            // The low 16 bits of the header are the field id. Unknown ids are skipped, and absent
            // fields stay null.
            switch (0xffff & header) {
                case 1:
                    id = ParcelReader.createString(in, header);
                    break;
                case 2:
                    password = ParcelReader.createString(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // This confirms that reading stopped exactly at size.
        ParcelReader.ensureAtEnd(in, size);
        return new SignInPassword(id, password);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPassword[size];
    }
}
