/*
 * Rebuilds a diagnostics entity from a safe-parcel stream. It reads tagged fields up to the
 * object's end offset, keeps fields 1 to 3 and skips any others, so reordered or extra fields
 * still parse.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0 and null.
        int versionCode = 0;
        String stringField = null;
        int intField = 0;
        while (parcel.dataPosition() < end) {
            int headerRead = parcel.readInt();
            // The low 16 bits of each header hold the field id; the reader calls take the whole
            // header.
            switch (65535 & headerRead) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, headerRead);
                    break;
                case 2:
                    stringField = SafeParcelReader.createString(parcel, headerRead);
                    break;
                case 3:
                    intField = SafeParcelReader.readInt(parcel, headerRead);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected.
                    SafeParcelReader.skipUnknownField(parcel, headerRead);
                    break;
            }
        }
        // Fails when reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(versionCode, stringField, intField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
