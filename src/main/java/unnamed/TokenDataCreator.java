/*
 * Parcelable.Creator that rebuilds TokenData from a SafeParcel-encoded Parcel. It reads the object
 * header and walks the field headers up to its end, storing fields 1 to 7 and skipping any others.
 * ensureAtEnd then checks where reading stopped. newArray supplies typed TokenData arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        Long number = null;
        ArrayList<String> stringList = null;
        String extraText = null;
        // Fields missing from the parcel stay null, 0 or false; a repeated field id overwrites the
        // earlier value.
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits; e.g. a header of 0x00080004 yields 4,
            // which is read as firstFlag.
            switch (65535 & readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    // Read as a boxed Long, so a missing field stays null rather than zero.
                    number = SafeParcelReader.readLongObject(parcel, readInt);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    stringList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 7:
                    extraText = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws a parse exception unless reading finished exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field-id order, 1 to 7.
        return new TokenData(version, text, number, firstFlag, secondFlag, stringList, extraText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenData[size];
    }
}
