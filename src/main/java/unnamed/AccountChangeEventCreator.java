/*
 * Rebuilds an AccountChangeEvent from a safe-parcel encoding. It reads the object header to learn
 * where the object ends, then reads field headers one at a time until that end. The low 16 bits of
 * each header pick the field id: ids 1 to 6 fill the version code, event id, account name, change
 * type, event index and change data, and any other id is skipped. Fields that never appear keep
 * their defaults of 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String changeData = null;
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        long eventId = 0;
        int eventIndex = 0;
        int versionCode = 0;
        int changeType = 0;
        // The loop stops at the end offset from the header, so fields may come in any order, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    eventId = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    changeType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    eventIndex = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    changeData = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new AccountChangeEvent(versionCode, eventId, accountName, changeType, eventIndex, changeData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEvent[size];
    }
}
