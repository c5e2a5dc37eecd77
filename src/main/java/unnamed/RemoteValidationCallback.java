/*
 * Converts the server's validation reply into a FormValidator response. On success it maps each
 * field id under "validationErrors" to its error text, keeping the server's order in a
 * LinkedHashMap, and passes that map with the message and validity to onSucceeded. Request errors
 * are passed unchanged to onFailed.
 */
package unnamed;

import io.healthy.dip.core.Server;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the remote validation reply ({"isValid", "message", "validationErrors": {fieldId:
 * {"errorDescription"}}}) for onSucceeded; a failed request goes to onFailed.
 */
public final class RemoteValidationCallback implements Server.Callback<JSONObject> {
    public final FormValidator validator;
    public final Function1<FormValidator.FormValidationResponse, ?> onSucceeded;
    public final Function1<Server.ServerException, ?> onFailed;

    public RemoteValidationCallback(FormValidator validator, Function1 onSucceeded, Function1 onFailed) {
        this.validator = validator;
        this.onSucceeded = onSucceeded;
        this.onFailed = onFailed;
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        Map<String, FormValidator.ValidationErrorItem> errors = new LinkedHashMap<>();
        JSONObject json = response.optJSONObject("validationErrors");
        // A reply without "validationErrors" leaves keys null, so the loop does not run and the
        // map stays empty.
        for (java.util.Iterator<String> keys = json != null ? json.keys() : null; keys != null && keys.hasNext(); ) {
            String key = keys.next();
            // An entry that is not an object, or has no "errorDescription", throws JSONException
            // out of onSuccess, and onSucceeded is not called.
            errors.put(key, new FormValidator.ValidationErrorItem(json.getJSONObject(key).getString("errorDescription")));
        }
        // A missing "isValid" counts as false, and a missing message becomes "".
        onSucceeded.invoke(new FormValidator.FormValidationResponse(response.optString("message"),
                response.optBoolean("isValid"), errors, 0));
    }

    @Override
    public void onError(Server.ServerException e) {
        onFailed.invoke(e);
    }
}
