/*
 * Rebuilds a zzah from a SafeParcelable parcel by walking field headers up to the object's end
 * position, keeping field 2 as a string and field 3 as a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzah;

public final class PendingIntentCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzah[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id; unknown ids are skipped, so
            // parcels with extra fields still read.
            switch (65535 & header) {
                case 1:
                    // Field 1 is read but not kept
                    SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that were never written leave text or pendingIntent null.
        return new zzah(text, pendingIntent);
    }
}
