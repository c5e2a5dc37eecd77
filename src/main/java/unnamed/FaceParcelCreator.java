/*
 * Rebuilds a zzf object from a Parcel in the SafeParcelable format: the header gives the end
 * position, then tagged fields are read until that point. Fields 2 to 7 fill three ints, two
 * booleans and a float, and any other id is skipped. Absent fields keep their defaults of zero,
 * false, or -1 for the float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.zzf;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        float floatValue = -1.0f;
        boolean firstFlag = false;
        int secondInt = 0;
        boolean secondFlag = false;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; for example header 0x00040007 gives
            // id 7.
            int fieldId = (65535 & header) >> 0;
            if (fieldId == 2) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                secondInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                thirdInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 6) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 7) {
                floatValue = SafeParcelReader.readFloat(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading didn't stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzf(firstInt, secondInt, thirdInt, firstFlag, secondFlag, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
