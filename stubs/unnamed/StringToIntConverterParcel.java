package unnamed;

import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

/**
 * Stand-in for what StringToIntConverterCreator builds: Play services base's StringToIntConverter,
 * whose constructor from parcel fields is package-private. Holds the version and the entries.
 */
public final class StringToIntConverterParcel {
    public final int versionCode;
    public final ArrayList<zac> entries;

    public StringToIntConverterParcel(int versionCode, ArrayList<zac> entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }
}
