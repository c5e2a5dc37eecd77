package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

/**
 * Reads TokenData from a safe-parcel. Fields absent from the parcel keep the defaults set below.
 */
public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CommonUtils.validateObjectHeader(parcel);
        String text = null;
        // A Long object, so an absent field 3 stays null rather than 0.
        Long number = null;
        ArrayList<String> stringList = null;
        String extraText = null;
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields may arrive in any order, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    version = CommonUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    text = CommonUtils.createString(parcel, readInt);
                    break;
                case 3:
                    number = CommonUtils.readLongObject(parcel, readInt);
                    break;
                case 4:
                    firstFlag = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 5:
                    secondFlag = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 6:
                    stringList = CommonUtils.createStringList(parcel, readInt);
                    break;
                case 7:
                    extraText = CommonUtils.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped, so parcels from newer writers can still be read.
                    CommonUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the declared end.
        CommonUtils.ensureAtEnd(parcel, end);
        return new TokenData(version, text, number, firstFlag, secondFlag, stringList, extraText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenData[size];
    }
}
