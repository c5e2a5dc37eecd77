/*
 * Rebuilds a zzp settings object from a Parcel in the SafeParcel format. After the object header,
 * it reads fields until the end position the header gives. Each field starts with a header int,
 * and the low 16 bits of that int give the field id. Ids 2 to 25, apart from 17 and 20, fill
 * locals; unknown ids are skipped. Fields missing from the parcel keep their defaults, and all
 * locals go to the zzp constructor in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the parcel position where this
        // object's data ends. The loop must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        long long6 = 0;
        long long7 = 0;
        String string12 = null;
        String string19 = null;
        // The default is Integer.MIN_VALUE widened to long, -2147483648, and it stays when field
        // 11 is absent.
        long long11 = Integer.MIN_VALUE;
        long long13 = 0;
        long long14 = 0;
        long long22 = 0;
        ArrayList<String> stringList = null;
        Boolean flag21 = null;
        String string24 = null;
        // Unlike the other strings, field 25 starts non-null, so a parcel without it still passes
        // a non-null value.
        String string25 = "";
        int intValue = 0;
        // Fields 9 and 16 default to true, while fields 10 and 18 default to false.
        boolean flag9 = true;
        boolean flag10 = false;
        boolean flag16 = true;
        boolean flag18 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits. A header whose low half is 9 therefore
            // goes to case 9, whatever its upper bits hold.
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
                    long6 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    long7 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 8:
                    string8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    flag9 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    long11 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    long13 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 14:
                    long14 = SafeParcelReader.readLong(parcel, readInt);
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
                    string19 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean. A size of 0 means null, a size of 4 reads an
                    // int where nonzero means TRUE, and any other size throws ParseException.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    if (size == 0) {
                        flag21 = null;
                        break;
                    } else {
                        if (size != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                        flag21 = parcel.readInt() != 0 ? Boolean.TRUE : Boolean.FALSE;
                        break;
                    }
                case 22:
                    long22 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 23:
                    stringList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 24:
                    string24 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 25:
                    string25 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // The field's size from its header is used to jump past it, so unknown ids do
                    // not break the rest of the read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end and throws ParseException otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the zzp constructor. Swapping two arguments of the same
        // type would compile and silently mix up fields.
        return new zzp(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, intValue, flag16, flag18, string19, flag21, long22, stringList, string24, string25);
    }

    @Override
    public final Object[] newArray(int length) {
        // Used by Parcel to allocate typed arrays. Every element starts as null.
        return new zzp[length];
    }
}
