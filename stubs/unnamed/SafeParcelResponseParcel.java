package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.server.response.zan;

/**
 * Stand-in for what SafeParcelResponseCreator builds: Play services base's SafeParcelResponse,
 * whose constructor from parcel fields is package-private. Holds the version, the nested parcel and
 * the field mapping.
 */
public final class SafeParcelResponseParcel {
    public final int versionCode;
    public final Parcel parcel;
    public final zan fieldMapping;

    public SafeParcelResponseParcel(int versionCode, Parcel parcel, zan fieldMapping) {
        this.versionCode = versionCode;
        this.parcel = parcel;
        this.fieldMapping = fieldMapping;
    }
}
