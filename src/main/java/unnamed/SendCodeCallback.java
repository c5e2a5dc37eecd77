/*
 * Maps the server's reply to a send-code request onto three caller callbacks. Success calls
 * onSucceeded without reading the body, a 400 calls onFailed with an error kind parsed from the
 * message, and any other status or a null error calls onSubmitFailed.
 */
package unnamed;

import io.healthy.dip.core.Server;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SendCodeCallback implements Server.Callback {

    public final Function0 onSucceeded;
    public final Function1 onFailed;
    public final Function0 onSubmitFailed;

    public SendCodeCallback(Function0 onSucceeded, Function1 onFailed, Function0 onSubmitFailed) {
        this.onSucceeded = onSucceeded;
        this.onFailed = onFailed;
        this.onSubmitFailed = onSubmitFailed;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        this.onSucceeded.invoke();
    }

    @Override
    public void onError(Server.ServerException error) {
        Integer code;
        if (error != null) {
            code = error.statusCode;
        } else {
            code = null;
        }
        // Only status 400 is parsed for an error kind, so a 500 or a null error goes to
        // onSubmitFailed.
        if (code == null || code.intValue() != 400) {
            this.onSubmitFailed.invoke();
        } else {
            PhoneVerificationApi.SendCodeError sendCodeError;
            // The message is upper-cased with English rules and matched to a SendCodeError name,
            // so "invalid_phone_number" gives INVALID_PHONE_NUMBER. An unknown name or a null
            // message falls back to INVALID_RESPONSE.
            try {
                String errorMessage = error.errorMessage;
                Locale locale = Locale.ENGLISH;
                String upperCase = errorMessage.toUpperCase(locale);
                sendCodeError = PhoneVerificationApi.SendCodeError.valueOf(upperCase);
            } catch (Exception e) {
                sendCodeError = PhoneVerificationApi.SendCodeError.INVALID_RESPONSE;
            }
            this.onFailed.invoke(sendCodeError);
        }
    }
}
