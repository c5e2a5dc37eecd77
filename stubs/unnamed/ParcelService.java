package unnamed;

import android.os.IInterface;

/** Stand-in for the Play services binder interface that RequestSender extends. */
public interface ParcelService extends IInterface {
}
