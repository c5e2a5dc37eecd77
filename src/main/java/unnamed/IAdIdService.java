/*
 * Binder interface for reading the advertising ID and reading or setting its limit-tracking flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdIdService extends IInterface {

    String getAdId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    boolean setAdTrackingLimited(boolean limited) throws RemoteException;
}
