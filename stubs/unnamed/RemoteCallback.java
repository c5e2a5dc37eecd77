// Stand-in for the Play services measurement result callback interface (play-services-measurement, not
// served): the caller's binder that a result Bundle is delivered to.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;
}
