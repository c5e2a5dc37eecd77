/*
 * Robolectric tests of the phone sign-in screen and its sign-up steps, most of them run against a
 * local backend that a class rule keeps running. They cover sending a code for a valid number,
 * showing an invalid-number error, a dead server reaching the submit-failure callback, a partner
 * user's anonymous sign-up, and two anonymous sign-up failures. Some of this work finishes off the
 * test thread and posts back to the main looper. await therefore polls a condition and idles the
 * looper between polls, and each test makes its assertions after the wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import io.healthy.backend.LocalBackend;
import io.healthy.dip.authentication.PhoneLoginActivity;
import io.healthy.dip.core.Server;
import io.healthy.dip.view.CodeInputView;
import io.healthy.dip.view.PhoneInputView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {
    /**
     * One backend serves every test in the class; the tests read its stored verification codes and
     * patients directly.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    private interface Condition {
        boolean holds();
    }

    /**
     * The condition is polled up to 500 times, 10 ms apart, about five seconds in all. The main
     * looper is idled each round so posted callbacks run. On timeout it simply returns, so the
     * caller's own assertions report the failure.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PhoneLoginActivity sendFromScreen(String phoneNumber) throws InterruptedException {
        // setup() takes the activity through creation to resume, so its views exist and are
        // attached.
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        PhoneInputView input = activity.findViewById(R.id.phone_input);
        input.setText(phoneNumber);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // loading must already be true when the send action returns; await then waits for the
        // request to end.
        assertTrue(activity.viewModel.loading);
        await(() -> !activity.viewModel.loading);
        return activity;
    }

    @Test
    public void codeIsSentForAValidNumberAndTheCodeBoxesShow() throws Exception {
        PhoneLoginActivity activity = sendFromScreen("+15551234567");
        // The backend stored a six-character code for the number.
        assertEquals(6, local.backend.verificationCodes.get("+15551234567").length());
        assertNull(activity.viewModel.error);
        CodeInputView code = activity.findViewById(R.id.code_input);
        assertEquals(View.VISIBLE, code.getVisibility());
        // the code is typed box after box: focus goes to the first empty one
        code.boxes[3].requestFocus();
        // With every box empty, focus asked for box 3 lands on box 0, and typing a digit there
        // moves it to box 1.
        assertTrue(code.boxes[0].hasFocus());
        code.boxes[0].setText("4");
        assertTrue(code.boxes[1].hasFocus());
        // a new code may be asked for only when the countdown ends
        activity.viewModel.sendCode("+15557654321");
        // A second request during the countdown never starts, so loading stays false.
        assertFalse(activity.viewModel.loading);
    }

    @Test
    public void invalidNumberIsShownAsItsError() throws Exception {
        // The two-digit number fails validation: the error is set, its string is shown, and the
        // code boxes stay hidden.
        PhoneLoginActivity activity = sendFromScreen("12");
        assertEquals(PhoneError.INVALID_PHONE_NUMBER, activity.viewModel.error);
        assertEquals(activity.getString(R.string.phone_error_invalid_phone_number),
                ((TextView) activity.findViewById(R.id.phone_error)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.code_input).getVisibility());
    }

    @Test
    public void serverFailureReachesSubmitFailed() throws Exception {
        LocalBackend stopped = new LocalBackend(new File(LocalBackend.DATA_FILE));
        String url = stopped.start();
        // The backend is started only to obtain a real URL and is stopped at once, so requests to
        // that URL cannot connect.
        stopped.stop();
        PhoneVerificationApi api = new PhoneVerificationApi(new Server(AppHolder.appComponent.preferencesProvider.get(), url));
        List<String> calls = new ArrayList<>();
        // Each Kotlin callback records its name; add always returns true, so each returns
        // Unit.INSTANCE.
        api.sendVerificationCode("+15551234567", () -> calls.add("ok") ? Unit.INSTANCE : null,
                error -> calls.add("failed") ? Unit.INSTANCE : null, () -> calls.add("submitFailed") ? Unit.INSTANCE : null);
        await(() -> !calls.isEmpty());
        // Only submitFailed fires: a request that cannot reach the server goes to the
        // submit-failure callback, not the error one.
        assertEquals("[submitFailed]", calls.toString());
    }

    @Test
    public void partnerUserIsSignedUpAnonymouslyOnceAndTheScreenCloses() throws Exception {
        PreferencesStore preferences = AppHolder.appComponent.preferencesProvider.get();
        // A stored partner makes the screen sign up anonymously and finish without asking for a
        // phone number.
        preferences.sharedPreferences.edit().putString("partner", "acme").apply();
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String patientId = preferences.sharedPreferences.getString("patientId", null);
        // The backend records the new patient under the partner, and the saved token carries a JWT
        // prefix.
        assertEquals("acme", local.backend.patients.get(patientId));
        assertTrue(preferences.getAuthToken().startsWith("JWT "));
        assertTrue(new AppUtils(RuntimeEnvironment.getApplication(), preferences).isSignedIn());

        // with a token stored the step completes at once, with no new patient
        int patients = local.backend.patients.size();
        // This time the activity is finishing as soon as setup returns, with no wait, and no
        // patient is added.
        assertTrue(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().isFinishing());
        assertEquals(patients, local.backend.patients.size());
    }

    /** Replies at once with the given reply or error. */
    private static Server replying(JSONObject reply, Server.ServerException error) {
        // The server calls back on the calling thread before request returns, so a step using it
        // ends inside its own call; no URL is needed because nothing is sent.
        return new Server(AppHolder.appComponent.preferencesProvider.get(), null) {
            @Override
            public void request(String url, Method method, JSONObject body, java.util.Map<String, String> headers,
                                Object tag, Callback callback) {
                if (error != null) {
                    callback.onError(error);
                } else {
                    try {
                        callback.onSuccess(reply);
                    } catch (org.json.JSONException e) {
                        // A JSONException thrown by the callback is turned into an AssertionError
                        // so that it fails the test.
                        throw new AssertionError(e);
                    }
                }
            }
        };
    }

    @Test
    public void signUpEndsOnceAsFailedWithoutATokenOrOnAClientError() throws Exception {
        AppComponentImpl app = AppHolder.appComponent;
        // One server answers with a patientId but no token; the other fails with a 409 conflict.
        // Each step must end exactly once with false and leave no token stored.
        Server[] servers = {replying(new JSONObject().put("patientId", "p1"), null),
                replying(null, new Server.ServerException("Conflict", "exists", 409))};
        for (Server server : servers) {
            List<Boolean> ends = new ArrayList<>();
            AnonymousSignUpStep step = new AnonymousSignUpStep(app.preferencesProvider.get(), server, app.analyticsLoggerProvider.get());
            step.listener = ends::add;
            step.authenticate();
            assertEquals("[false]", ends.toString());
            assertNull(app.preferencesProvider.get().getAuthToken());
        }
    }
}
