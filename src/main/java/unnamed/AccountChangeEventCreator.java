package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;

/**
 * Rebuilds an AccountChangeEvent from a parcel holding a header followed by id-tagged fields. A
 * field that never arrives keeps its default of zero or null.
 */
public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String changeData = null;
        int readHeader = ParcelReader.readHeader(parcel);
        String accountName = null;
        long eventId = 0;
        int eventIndex = 0;
        int versionCode = 0;
        int changeType = 0;
        // The low 16 bits of each field header carry the field id. Ids outside 1 to 6 are skipped,
        // so unknown fields do not stop parsing.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    eventId = ParcelReader.readLongField(parcel, readInt);
                    break;
                case 3:
                    accountName = ParcelReader.readStringField(parcel, readInt);
                    break;
                case 4:
                    changeType = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 5:
                    eventIndex = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 6:
                    changeData = ParcelReader.readStringField(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop, so the position reached is checked against the header's end.
        ParcelReader.validateEnd(parcel, readHeader);
        // Arguments follow field ids 1 to 6 in order.
        return new AccountChangeEvent(versionCode, eventId, accountName, changeType, eventIndex, changeData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEvent[size];
    }
}
