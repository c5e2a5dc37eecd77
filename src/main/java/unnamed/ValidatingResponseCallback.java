/*
 * Wraps a server callback and checks successful responses. A JSON object that lacks either
 * eligibility or symptoms is turned into an error with code 406, and errors pass straight through.
 * The server argument is not kept.
 */
package unnamed;

import io.healthy.dip.core.Server;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidatingResponseCallback implements Server.Callback {
    public final Server.Callback callback;

    public ValidatingResponseCallback(Server server, Server.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Server.ServerException serverException) {
        this.callback.onError(serverException);
    }

    @Override
    public void onSuccess(Object obj) throws JSONException {
        JSONObject response = (JSONObject) obj;
        if (!response.has("eligibility") || !response.has("symptoms")) {
            this.callback.onError(new Server.ServerException("Response data unacceptable", "", 406));
        } else {
            this.callback.onSuccess(response);
        }
    }
}
