/*
 * Binder interface with one callback that receives a zak value and a SignInResponseListener and
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zak request, SignInResponseListener listener) throws RemoteException;
}
