/*
 * Robolectric tests of the app's core services, run against a local backend that the class rule
 * starts and stops. Requests go through the Server from the app component, with their replies
 * gathered by a Reply callback that must run on the main thread and is polled by await(). Other
 * tests check that OrderCache state persists across fresh instances over the same store, the rule
 * for short-flow eligibility, the JSON events that analytics tracking sends, and how BaseActivity
 * follows the status bar. The app component's providers are shared, so preferences and stored
 * orders written by one step are seen by the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.core.Server;


import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    /**
     * As a class rule the backend starts once before all tests in this class and stops after the
     * last one.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    /**
     * A callback that records either the JSON reply or the error, whichever arrives.
     */
    static final class Reply implements Server.Callback<JSONObject> {
        JSONObject json;
        Server.ServerException error;

        // replies come on the main thread: anywhere else the assertion leaves the reply unset
        public void onSuccess(JSONObject response) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            json = response;
        }

        public void onError(Server.ServerException e) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            error = e;
        }

        /**
         * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
         * posted callbacks run; it can return with neither field set, and the caller's dereference
         * then fails.
         */
        Reply await() throws InterruptedException {
            for (int i = 0; i < 500 && json == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    private static Reply call(String url, Server.Method method, JSONObject body, boolean validating) throws Exception {
        Server server = AppHolder.appComponent.serverProvider.get();
        Reply reply = new Reply();
        // When validating, the reply is wrapped in ValidatingResponseCallback, which can turn an
        // acceptable HTTP reply into an error before it reaches Reply.
        server.request(url, method, body, null, null, validating ? new ValidatingResponseCallback(server, reply) : reply);
        return reply.await();
    }

    @Test
    public void requestsReachTheBackendWithTheStoredToken() throws Exception {
        // The backend creates an order and returns its id, which the questions URL uses.
        String orderId = local.backend.createOrder();
        Reply questions = call("https://client.service.example/questions/" + orderId + "?deviceOsType=android&appVersion=6.4.0",
                Server.Method.GET, null, true);
        assertEquals(3, questions.json.getJSONObject("symptoms").getInt("version"));

        Reply signUp = call("https://api.example/anonymousSignUp", Server.Method.POST, new JSONObject().put("partner", "acme"), false);
        // The stored token carries a "JWT " prefix and is read by the Server for the later calls.
        AppHolder.appComponent.preferencesProvider.get().setAuthToken("JWT " + signUp.json.getString("accessToken"));
        JSONObject answers = new JSONObject().put("questionnaireVersion", 3)
                .put("eligibility", new JSONObject().put("pregnant", "no")).put("symptoms", new JSONObject().put("symptoms", "fever"));
        // A null error means the backend accepted the answers for questionnaire version 3.
        assertNull(call("https://client.service.example/setQuestionnaireAnswers/" + orderId, Server.Method.POST, answers, false).error);
        // The backend linked the order to the signed-up patient, which shows that the stored token
        // reached it.
        assertEquals(signUp.json.getString("patientId"), local.backend.orders.get(orderId).patientId);
        assertEquals("has_results", call("https://api.example/nextFlow/" + orderId, Server.Method.GET, null, false)
                .json.getString("nextOrderStatus"));
    }

    @Test
    public void errorRepliesReachTheCallbackWithStatusAndMessage() throws Exception {
        // An unknown order id comes back as status 404 with the backend's error text.
        Reply missing = call("https://client.service.example/questions/nope", Server.Method.GET, null, true);
        assertEquals(404, missing.error.statusCode);
        assertEquals("order_not_found", missing.error.errorMessage);

        // A two-digit phone number is rejected with status 400.
        Reply invalid = call("https://auth.service.example/sendVerificationCode", Server.Method.POST,
                new JSONObject().put("phoneNumber", "12"), false);
        assertEquals(400, invalid.error.statusCode);
        assertEquals("invalid_phone_number", invalid.error.errorMessage);

        // a reply without both questionnaires is refused by ValidatingResponseCallback
        Reply unacceptable = call("https://api.example/anonymousSignUp", Server.Method.POST, new JSONObject(), true);
        // The reply is refused with status 406.
        assertEquals(406, unacceptable.error.statusCode);
    }

    /**
     * Each call builds a new OrderCache over the shared file store and preferences, so a fresh one
     * shows what was persisted; its codec parses every section as null.
     */
    private static OrderCache orderCache() {
        AppComponentImpl app = AppHolder.appComponent;
        SectionCodec codec = new SectionCodec() {
            public Section parseSection(SectionType section, JSONObject json) { return null; }

            public Section parseDefaultSection(SectionType sectionType, JSONObject defaults) { return null; }
        };
        return new OrderCache(app.analyticsLoggerProvider.get(), app.jsonFileStoreProvider.get(), app.preferencesProvider.get(), codec);
    }

    @Test
    public void orderIsPersistedWithItsStatus() {
        OrderCache cache = orderCache();
        cache.setOrderId("o1");
        cache.updateStatus(OrderSession.OrderStatus.DRY_STICK);
        try {
            cache.updateStatus(OrderSession.OrderStatus.CLIENT_PENDING_SYMPTOMS);
            fail();
        } catch (IllegalStateException expected) {
            // a deprecated status is refused and the stored one kept
        }

        // A second instance rereads the order saved by the first.
        OrderCache reread = orderCache();
        assertEquals("o1", reread.currentOrder.id);
        assertEquals(OrderSession.OrderStatus.DRY_STICK, reread.currentOrder.getStatus());
        // DRY_STICK does not count as a successful latest order.
        assertFalse(reread.isSuccessLatest());
        reread.updateStatus(OrderSession.OrderStatus.HAS_RESULTS);
        // After HAS_RESULTS is set, even a newly built cache reports success.
        assertTrue(orderCache().isSuccessLatest());
    }

    @Test
    public void shortFlowNeedsASignedOutUserWithARecentSuccessfulOrder() {
        AppComponentImpl app = AppHolder.appComponent;
        PreferencesStore preferences = app.preferencesProvider.get();
        OrderCache cache = orderCache();
        OrderFlowChecker checker = new OrderFlowChecker(app.appUtilsProvider.get(), preferences, cache);
        // The count is written straight to the shared preferences.
        preferences.sharedPreferences.edit().putInt("successfulOrderCount", 1).apply();

        // A day is 86,400,000 ms; 59 days ago is eligible and 61 days ago is not, so the cutoff
        // lies between them.
        cache.successfulOrderTimestamp = System.currentTimeMillis() - 59 * 86400000L;
        assertTrue(checker.isShortFlowEligible());
        cache.successfulOrderTimestamp = System.currentTimeMillis() - 61 * 86400000L;
        assertFalse(checker.isShortFlowEligible());

        cache.successfulOrderTimestamp = System.currentTimeMillis();
        // Once a token is stored the user counts as signed in, and this disqualifies even a
        // success from just now.
        preferences.setAuthToken("JWT abc");
        assertFalse(checker.isShortFlowEligible());
    }

    @Test
    public void eventIsTrackedWithItsPropertiesAndTheOrder() throws Exception {
        AnalyticsLogger analytics = AppHolder.appComponent.analyticsLoggerProvider.get();
        // The order and partner order ids are attached to later events, as the "Partner Order ID"
        // property shows.
        analytics.logOrder("o1", "po1", 0L);
        analytics.logEvent(true, AnalyticsEvent.CANCEL, "After Dipping");

        // The logger's host is the AnalyticsSession, whose tracker keeps each JSON event it sends.
        EventTracker tracker = ((AnalyticsSession) analytics.host).tracker;
        JSONObject event = tracker.sent.get(tracker.sent.size() - 1);
        assertEquals("Cancel", event.getString("event"));
        assertEquals("After Dipping", event.getJSONObject("properties").getString("Location"));
        assertEquals("po1", event.getJSONObject("properties").getString("Partner Order ID"));
        try {
            analytics.logEvent(false, AnalyticsEvent.CAMERA_INFO, 640);
            fail();
        } catch (IllegalStateException expected) {
            // one value for an event with two properties
        }
    }

    @Test
    public void screenTracksTheStatusBar() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The fullscreen flag hides the status bar, and the activity's flag follows the change; a
        // value of 0 shows it again.
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(activity.statusBarVisible);
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(0);
        assertTrue(activity.statusBarVisible);
    }
}
