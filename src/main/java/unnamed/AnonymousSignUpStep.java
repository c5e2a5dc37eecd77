package unnamed;

import android.text.TextUtils;

import io.healthy.dip.core.Server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up step that requests an anonymous session only when no auth token is stored. With a token
 * already present it completes at once.
 */
public class AnonymousSignUpStep extends BaseSignUpStep {
    public final PreferencesStore session;
    public final Server server;
    public final AnalyticsLogger analytics;

    public Server.Callback<JSONObject> signUpCallback = new Server.Callback<JSONObject>() {

        @Override
        public void onFailure(Server.ServerException e) {
            int code = e.statusCode;
            // Client errors (4xx) are not reported as a failure of this step.
            if (code < 400 || code >= 500) {
                AnonymousSignUpStep.this.onFailed();
            }
        }

        @Override
        public void onSuccess(JSONObject json) {
            try {
                // A missing patientId is stored as null rather than failing the step.
                String patientId = json.optString("patientId", null);
                AnonymousSignUpStep.this.session.setPatientId(patientId);

                ((AnalyticsTracker) AnonymousSignUpStep.this.analytics.tracker).setUserId(patientId);

                // accessToken is required: getString throws when it is absent, and that lands in
                // the catch below.
                String accessToken = json.getString("accessToken");
                // Stored with a "JWT " prefix, so a token "abc" is saved as "JWT abc".
                AnonymousSignUpStep.this.session.setAuthToken(String.format("JWT %s", accessToken));
            } catch (Exception e) {
                AnonymousSignUpStep.this.onFailed();
            }
            AnonymousSignUpStep.this.onCompleted();
        }
    };

    public AnonymousSignUpStep(PreferencesStore session,
                               Server server,
                               AnalyticsLogger analytics) {
        this.session = session;
        this.server = server;
        this.analytics = analytics;
    }

    @Override
    public void authenticate() {
        // A null and an empty token both count as absent and trigger the request.
        if (TextUtils.isEmpty(session.getAuthToken())) {
            String partner = session.getPartner();
            Server.Callback<JSONObject> callback = signUpCallback;
            JSONObject body = new JSONObject();
            try {
                body.put("partner", partner);
                server.jsonRequest(String.format("%s/anonymousSignUp", "https://api.example"), Server.HttpMethod.POST, body,
                        null, null, null, callback);
            } catch (JSONException e) {
                // A body-building error goes through the same failure path as a server error.
                callback.onFailure(new Server.ServerException(e));
            }
        } else {
            onCompleted();
        }
    }
}
