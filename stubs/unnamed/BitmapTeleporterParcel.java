package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Stand-in for what BitmapTeleporterCreator builds: Play services base's BitmapTeleporter, whose
 * constructor from parcel fields is package-private. Holds the three fields read.
 */
public final class BitmapTeleporterParcel {
    public final int versionCode;
    public final ParcelFileDescriptor descriptor;
    public final int type;

    public BitmapTeleporterParcel(int versionCode, ParcelFileDescriptor descriptor, int type) {
        this.versionCode = versionCode;
        this.descriptor = descriptor;
        this.type = type;
    }
}
