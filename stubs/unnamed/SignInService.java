package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services auth's ISignInService (sign-in is not rebuilt): a request with the client's options, answered with a Status. */
public interface SignInService extends IInterface {
    void submit(StatusCallback callback, GoogleSignInOptions options) throws RemoteException;
}
