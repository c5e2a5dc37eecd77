/*
 * Binder interface exposing a wrapped session token and an integer version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    ObjectWrapper getSessionToken() throws RemoteException;

    int getVersion() throws RemoteException;
}
