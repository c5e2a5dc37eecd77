package unnamed;

import android.os.IInterface;

/** Stand-in for Play services auth-api-phone's SMS retriever callback interface (not served). */
public interface SmsRetrieverCallback extends IInterface {
}
