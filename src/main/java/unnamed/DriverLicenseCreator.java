package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class DriverLicenseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, and the loop reads fields until the parcel
        // position reaches it.
        int end = ParcelReader.validateHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field header are the field id. Ids 2 to 15 map in order to
            // the fourteen DriverLicense constructor arguments, e.g. id 2 is the first and id 15
            // the last.
            switch (0xFFFF & header) {
                case 2:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str6 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    str7 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    str8 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    str9 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    str10 = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    str11 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    str12 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    str13 = ParcelReader.readString(parcel, header);
                    break;
                case 15:
                    str14 = ParcelReader.readString(parcel, header);
                    break;
                // Unknown ids are skipped, so a writer with extra fields still parses. Fields that
                // never appear stay null.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Runs once all fields are consumed, to check the final position against end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.DriverLicense(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Barcode.DriverLicense[i];
    }
}
