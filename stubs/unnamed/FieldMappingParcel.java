package unnamed;

import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

/**
 * Stand-in for what ZalCreator builds: Play services base's field-mapping dictionary
 * (server.response.zan in 17.6.0), whose constructor from parcel fields is package-private. Holds
 * the version, the per-class entries and the root class name.
 */
public final class FieldMappingParcel {
    public final int versionCode;
    public final ArrayList<zal> entries;
    public final String rootClassName;

    public FieldMappingParcel(int versionCode, ArrayList<zal> entries, String rootClassName) {
        this.versionCode = versionCode;
        this.entries = entries;
        this.rootClassName = rootClassName;
    }
}
