package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Rebuilds a Scope from a parcel field by field.
 */
public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int index = ParcelReader.validateObjectHeader(parcel), versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < index) {
            int readPos0 = parcel.readInt();
            // The low 16 bits of each header select the field: 1 is the version code and 2 the
            // scope string. Other fields are skipped, so unknown fields are tolerated.
            switch (readPos0 & 0xffff) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, readPos0);
                    break;
                case 2:
                    scopeUri = ParcelReader.createString(parcel, readPos0);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readPos0);
            }
        }
        ParcelReader.ensureAtEnd(parcel, index);
        // Fields absent from the parcel stay at 0 and null.
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
