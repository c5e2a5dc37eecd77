package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a Scope from a parcel field by field.
 */
public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int index = SafeParcelReader.validateObjectHeader(parcel), versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < index) {
            int readPos0 = parcel.readInt();
            // The low 16 bits of each header select the field: 1 is the version code and 2 the
            // scope string. Other fields are skipped, so unknown fields are tolerated.
            switch (readPos0 & 0xffff) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readPos0);
                    break;
                case 2:
                    scopeUri = SafeParcelReader.createString(parcel, readPos0);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readPos0);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, index);
        // Fields absent from the parcel stay at 0 and null.
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
