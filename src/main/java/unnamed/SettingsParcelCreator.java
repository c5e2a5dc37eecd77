package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

/**
 * Rebuilds a zzp from a parcel of tagged fields. Any field absent from the parcel keeps the
 * default set below.
 */
public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end offset of this object's payload; the loop reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        long j = 0;
        long j2 = 0;
        String string7 = null;
        String string8 = null;
        // When field 11 is absent it defaults to Integer.MIN_VALUE widened to long, not to 0.
        long j3 = -2147483648L;
        long j4 = 0;
        long j5 = 0;
        long j6 = 0;
        ArrayList<String> stringList = null;
        Boolean bool = null;
        String string10 = null;
        // Field 25 defaults to an empty string, while every other string defaults to null.
        String string11 = "";
        int intValue = 0;
        // Fields 9 and 16 default to true; the other boolean flags default to false.
        boolean flag9 = true;
        boolean flag10 = false;
        boolean flag16 = true;
        boolean flag18 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id; for example,
            // 0x00040002 selects field 2.
            switch ((char) readInt) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case '\b':
                    string6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\t':
                    flag9 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\n':
                    flag10 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    j3 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case '\f':
                    string7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\r':
                    j4 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 14:
                    j5 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 15:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 16:
                    flag16 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 18:
                    flag18 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    string8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean. A zero size yields null; otherwise exactly 4
                    // bytes are read as an int, and nonzero means true.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    if (size == 0) {
                        bool = null;
                        break;
                    } else {
                        if (size != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                        bool = parcel.readInt() != 0 ? Boolean.TRUE : Boolean.FALSE;
                        break;
                    }
                case 22:
                    j6 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 23:
                    stringList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 24:
                    string10 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 25:
                    string11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids, including 17 and 20, are skipped, so parcels with extra fields
                    // still parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's parameter order, not field-id order; for example,
        // field 19 comes after field 18.
        return new zzp(string2, string3, string4, string5, j, j2, string6, flag9, flag10, j3, string7, j4, j5, intValue, flag16, flag18, string8, bool, j6, stringList, string10, string11);
    }

    @Override
    public final Object[] newArray(int length) {
        return new zzp[length];
    }
}
