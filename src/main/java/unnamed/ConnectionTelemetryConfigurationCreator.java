/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel. It reads tagged fields until the
 * object's end offset, then checks that the end was reached and passes the collected values to the
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements
    Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration configuration = null;
        int[] intArray = null;
        // Fields that are absent from the parcel keep these defaults: null, 0 or false.
        int intValue = 0;
        boolean secondFlag = false;
        boolean firstFlag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id: 1 is the root configuration, 2 and
            // 3 are booleans, 4 is an int array and 5 is an int. Any other id is skipped, so
            // unknown fields do not break parsing.
            switch(65535 & header) {
            case 1:
                configuration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                break;
            case 2:
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 3:
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 4:
                intArray = SafeParcelReader.createIntArray(parcel, header);
                break;
            case 5:
                intValue = SafeParcelReader.readInt(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 2 goes in as the first boolean argument and field 3 as the second. The last
        // argument is always null.
        return new ConnectionTelemetryConfiguration(configuration, firstFlag, secondFlag, intArray, intValue, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
