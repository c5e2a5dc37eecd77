package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        RootTelemetryConfiguration configuration = null;
        int[] intArray = null;
        int intValue = 0;
        boolean secondFlag = false;
        boolean firstFlag = false;

        // Reads tagged fields until the end offset from the header. The low 16 bits of each field
        // header are its id, and unknown ids are skipped. Fields absent from the parcel stay null,
        // false or 0.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                configuration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                break;
            case 2:
                firstFlag = ParcelReader.readBoolean(parcel, header);
                break;
            case 3:
                secondFlag = ParcelReader.readBoolean(parcel, header);
                break;
            case 4:
                intArray = ParcelReader.readIntArray(parcel, header);
                break;
            case 5:
                intValue = ParcelReader.readIntField(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.finishHeader(parcel, end);
        // Field 2 is passed before field 3 in the constructor.
        return new ConnectionTelemetryConfiguration(configuration, firstFlag, secondFlag, intArray, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
