/*
 * Sends a string request, with a callback that takes a Parcel reply.
 */
package unnamed;

import android.os.Parcel;

public interface RequestSender extends ParcelService {
    void sendRequest(String request, ReplyCallback<Parcel> callback);
}
