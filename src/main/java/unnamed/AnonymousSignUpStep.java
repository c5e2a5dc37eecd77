/*
 * Signs the user up anonymously when no auth token is stored yet and finishes the step either way.
 * authenticate either completes at once or POSTs the stored partner to the sign-up endpoint. The
 * shared signUpCallback then stores the patient id and token and ends the step with onCompleted or
 * onFailed.
 */
package unnamed;

import android.text.TextUtils;

import io.healthy.dip.core.Server;

import org.json.JSONException;
import org.json.JSONObject;

public class AnonymousSignUpStep extends BaseSignUpStep {
    public final PreferencesStore preferences;
    public final Server server;
    public final AnalyticsLogger analytics;

    public Server.Callback<JSONObject> signUpCallback = new Server.Callback<JSONObject>() {

        @Override
        public void onError(Server.ServerException e) {
            AnonymousSignUpStep.this.onFailed();
        }

        @Override
        public void onSuccess(JSONObject json) {
            try {
                // optString with a null default stores null when patientId is absent rather than
                // failing. The id is saved and sent to analytics before the token is read, so it
                // stays saved even if the token turns out to be missing.
                String patientId = json.optString("patientId", null);
                AnonymousSignUpStep.this.preferences.setPatientId(patientId);

                AnonymousSignUpStep.this.analytics.listener.setUserId(patientId);

                // getString throws when accessToken is absent, which leads to onFailed and skips
                // onCompleted. A token "abc" is stored as "JWT abc".
                String accessToken = json.getString("accessToken");
                AnonymousSignUpStep.this.preferences.setAuthToken(String.format("JWT %s", accessToken));
            } catch (Exception e) {
                AnonymousSignUpStep.this.onFailed();
                return;
            }
            AnonymousSignUpStep.this.onCompleted();
        }
    };

    public AnonymousSignUpStep(PreferencesStore preferences,
                               Server server,
                               AnalyticsLogger analytics) {
        this.preferences = preferences;
        this.server = server;
        this.analytics = analytics;
    }

    @Override
    public void authenticate() {
        // An existing token skips the network call entirely, and the step completes synchronously.
        if (TextUtils.isEmpty(preferences.getAuthToken())) {
            String partner = preferences.getPartner();
            Server.Callback<JSONObject> callback = signUpCallback;
            JSONObject body = new JSONObject();
            try {
                body.put("partner", partner);
                server.request(String.format("%s/anonymousSignUp", "https://api.example"), Server.Method.POST, body,
                        null, null, callback);
            } catch (JSONException e) {
                // A JSON error while building the body goes through the same callback's onError,
                // so it also ends in onFailed.
                callback.onError(new Server.ServerException(e));
            }
        } else {
            onCompleted();
        }
    }
}
