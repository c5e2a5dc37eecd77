package unnamed;

import android.os.IInterface;

/** Stand-in for Play services base's ISignInCallbacks, the listener SignInCallbacks hands a sign-in request to. */
public interface SignInResponseListener extends IInterface {
}
