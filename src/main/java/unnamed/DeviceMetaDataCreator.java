/*
 * Parcelable.Creator that rebuilds a zzt from a SafeParcel-encoded Parcel. It reads the object
 * header to find where the object ends and walks the field headers up to that point. Along the way
 * it stores fields 1 to 6 and notes which ids appeared, then checks that it stopped exactly at the
 * end. newArray supplies typed zzt arrays.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's data stops.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Records which field ids were present, so a missing field can be told apart from one
        // holding its default; a repeated id is recorded once, and its last value wins.
        HashSet<Integer> fieldIds = new HashSet<>();
        // Fields missing from the parcel keep these defaults: 0 for ints and null for objects.
        int version = 0;
        String text = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header carry the field id; for example, a header of
            // 0x00200002 gives 2, the string field.
            switch (65535 & readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    fieldIds.add(1);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    fieldIds.add(2);
                    break;
                case 3:
                    code = SafeParcelReader.readInt(parcel, readInt);
                    fieldIds.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    fieldIds.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    fieldIds.add(5);
                    break;
                case 6:
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, readInt, DeviceMetaData.CREATOR);
                    fieldIds.add(6);
                    break;
                default:
                    // Unknown ids are skipped by way of their header, so parcels carrying extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // The loop stops only once the position reaches or passes end, so any mismatch here means
        // the last field overran the object, and a ParseException is thrown.
        if (parcel.dataPosition() == end) {
            return new zzt(fieldIds, version, text, code, bytes, pendingIntent, deviceMetaData);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=");
        stringBuilder.append(end);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
