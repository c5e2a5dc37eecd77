/*
 * Robolectric tests that drive the analysis screen and the next-flow repository against one local
 * backend held by a class rule. open() points the app's order cache at an order, scans its kit on
 * a camera activity, binds the exam service and then builds AnalysisActivity from the scan's
 * intent. run() and await() pump the main looper while the backend and executors answer. shown()
 * and find() lay out a list and collect its enabled text views, and tap() waits for a button and
 * clicks it. The tests then check the presenter's stage, the errors shown, the intents started and
 * the backend's stored order state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.analysis.AnalysisActivity;
import io.healthy.dip.camera.CameraActivity;
import io.healthy.dip.eligibility.EligibilityActivity;
import io.healthy.dip.exam.ExamService;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import io.healthy.dip.core.Server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    /**
     * A class rule gives one backend instance to every test in the class, so its orders and
     * request counts add up across tests, and any setting a test changes on it stays for later
     * tests unless that test resets it.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    /**
     * The same codec is passed to every OrderCache and NextFlowRepository built here, so the
     * sections parsed from a reply and the sections stored use one format.
     */
    static final SectionCodec CODEC = new ChatDependenciesFactory();

    /** Lets the backend's replies reach the main thread until the condition holds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so a condition that already holds returns at
        // once. After 500 steps of 10 ms (about 5 s of real time) it returns without failing, and
        // the caller's next assertion reports what is missing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // idle() runs only the tasks already due and does not move the looper clock, so
            // delayed posts stay pending here; run() is for those.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Records each callback in order: the string "failure" for onFailure and the status for
     * onSuccess. The dependencies are dropped, so tests read them back from the cache.
     */
    static final class Flow implements NextFlowRepository.NextFlowCallback {
        final List<Object> calls = new ArrayList<>();

        public void onFailure() {
            calls.add("failure");
        }

        public void onSuccess(OrderSession.OrderStatus status, Map<SectionCodec.SectionType, ? extends SectionCodec.Section> dependencies) {
            calls.add(status);
        }
    }

    /** Runs the main thread's clock on (100 ms a step) while the backend and executors answer. */
    static void run(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 600 steps, each moving the main looper clock 100 ms, gives up to 60 s of simulated
        // time and about 6 s of real sleep. Delayed posts such as retries can therefore fire.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The camera screen of the last scan. */
    static ActivityController<CameraActivity> scanner;

    /** The analysis screen of this order, as the scan of its kit opens it, bound to the analysis service. */
    static AnalysisActivity open(String orderId) throws Exception {
        app().orderCacheProvider.get().setOrderId(orderId);
        // Kept in a static field so a test can feed the same camera more frames and pause or
        // resume it after open() returns.
        scanner = Robolectric.buildActivity(CameraActivity.class).setup();
        Intent scanned = CameraScanTest.scanKit(scanner.get(), "KIT-" + orderId);
        // The service's binder is registered for ExamService before the activity is built, so a
        // bindService made during the activity's setup is answered with this instance.
        AnalysisService service = Robolectric.setupService(ExamService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ExamService.class), service.onBind(null));
        return Robolectric.buildActivity(AnalysisActivity.class, scanned).setup().get();
    }

    private static CharSequence lastRow(AnalysisActivity activity) {
        // Reads the progress adapter's newest row. On an empty item list get(-1) throws
        // IndexOutOfBoundsException out of the polling condition.
        return activity.adapter.items.get(activity.adapter.items.size() - 1).text;
    }

    /** Taps the progress list's Results button once the analysis is done; the intent that it starts. */
    static Intent tapResults(AnalysisActivity activity) throws InterruptedException {
        String results = activity.getString(R.string.analysis_results_button);
        run(() -> results.contentEquals(lastRow(activity)));
        // The Results button sits in the progress list, not the chat. shown() lays that list out
        // and the first match is clicked; getNextStartedActivity() returns null if the click
        // started nothing.
        shown(activity.recyclerView, results).get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void progressReachesResultsReadyAndTheResultsButtonOpensTheResults() throws Exception {
        AnalysisActivity activity = open(local.backend.createOrder());
        Intent intent = tapResults(activity);

        assertEquals(3, activity.presenter.getStage());
        // the analysis finishes once (the sending chat logs its own)
        List<JSONObject> sent = ((AnalyticsSession) app().analyticsLoggerProvider.get().host).tracker.sent;
        assertEquals(2, sent.stream().filter(event -> "Local Algo Done".equals(event.optString("event"))).count());
        assertEquals("io.healthy.dip.results.ResultsActivity", intent.getComponent().getClassName());
        // The default is true, so only an extra that is present and false passes.
        assertFalse(intent.getBooleanExtra("ExtraPartnerFailure", true));
    }

    /** The sending chat's enabled views that show this text (its buttons and bubbles). */
    private static List<View> shown(AnalysisActivity activity, String text) {
        // Searches the chat fragment's list, so these taps reach the sending chat and not the
        // progress list.
        return shown(activity.chatFragment.recyclerView, text);
    }

    /** The enabled views of this list that show this text, once laid out. */
    private static List<View> shown(RecyclerView list, String text) {
        // A fresh RecyclerView has no child views until it is measured and laid out. The exact
        // 1080 by 8000 px size lets many rows bind at once, and rows past 8000 px are not
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> found = new ArrayList<>();
        find(list, text, found);
        return found;
    }

    private static void find(View view, String text, List<View> found) {
        // Disabled views are skipped, so a button disabled after its tap is not found again.
        // contentEquals compares characters, so styled text matches a plain String.
        if (view instanceof TextView && view.isEnabled() && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view loops zero times. The
        // search is depth first, so found lists matches in tree order and get(0) is the first of
        // them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Taps the sending chat's button of this title once the chat shows it. */
    private static void tap(AnalysisActivity activity, String title) throws InterruptedException {
        // Polls until the title shows, then calls shown() again because each call re-lays the list
        // out. If the title never shows, run() gives up and get(0) throws.
        run(() -> !shown(activity, title).isEmpty());
        shown(activity, title).get(0).performClick();
    }

    /** The intent with which the sending chat opens the results of an analysed order, after these taps. */
    static Intent resultsIntent(String orderId, String... taps) throws Exception {
        AnalysisActivity activity = tapped(orderId, taps);
        tap(activity, "See my results");
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The analysis screen of this order after these taps in its sending chat. */
    static AnalysisActivity tapped(String orderId, String... taps) throws Exception {
        AnalysisActivity activity = open(orderId);
        // Taps happen in the given order, and each one waits for its own button before clicking.
        for (String title : taps) {
            tap(activity, title);
        }
        return activity;
    }

    @Test
    public void theSendingChatPlaysBesideTheProgressAndItsButtonsLeadToTheResults() throws Exception {
        String orderId = local.backend.createOrder();
        EligibilityTest.answer(orderId);
        AnalysisActivity activity = open(orderId);
        tap(activity, "OK");
        tap(activity, "Got it");
        // the progress list keeps its own rows: the sending ring completes and the Results row follows
        String results = activity.getString(R.string.analysis_results_button);
        run(() -> results.contentEquals(lastRow(activity)));
        assertEquals(3, activity.presenter.getStage());
        tap(activity, "See my results");
        assertEquals("io.healthy.dip.results.ResultsActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailingNextFlowIsAskedAgainAfterAPauseUntilTheServerAnswers() throws Exception {
        String orderId = local.backend.createOrder();
        EligibilityTest.answer(orderId);
        // The count is taken before the failure is set, so requests from earlier tests are not
        // counted; getOrDefault gives 0 when none were made.
        int before = local.backend.requestCounts.getOrDefault("GET nextFlow", 0);
        local.backend.failingEndpoint = "GET nextFlow";
        local.backend.failureStatus = 500;
        AnalysisActivity activity = tapped(orderId, "OK", "Got it");
        run(() -> local.backend.requestCounts.getOrDefault("GET nextFlow", 0) > before);
        int asked = local.backend.requestCounts.get("GET nextFlow");
        // 20 steps of 100 ms move the clock 2 s after the first failed request, which is the
        // window the next assertion checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // within 2 s it is asked again at most once, after its pause
        assertTrue(local.backend.requestCounts.get("GET nextFlow") <= asked + 1);
        // the server is back: the next request leads on to the results
        local.backend.failureStatus = 0;
        // tap() pumps the clock while it waits, which lets the next retry reach the now-answering
        // server.
        tap(activity, "See my results");
        assertEquals("io.healthy.dip.results.ResultsActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSlowSendingTimesOutWithItsMessage() throws Exception {
        String orderId = local.backend.createOrder();
        AnalysisActivity activity;
        // a busy server: its replies wait while the test holds it; the exam's analysis gets through
        synchronized (local.backend) {
            activity = open(orderId);
            tap(activity, "OK");
        }
        // The lock is released here so the backend can answer. This polls the order's status on
        // real time only (500 × 10 ms) without pumping the main looper.
        for (int i = 0; i < 500 && !analyzed(orderId); i++) {
            Thread.sleep(10);
        }
        synchronized (local.backend) {
            tap(activity, "Got it");
            // Still holding the backend's lock, the clock jumps 31 s in one step while the backend
            // cannot reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertFalse(shown(activity, activity.getString(R.string.analysis_sending_slow)).isEmpty());
        }
    }

    @Test
    public void aSkippedPcpReachesTheServerAndADoneOneShowsTheDialogOfItsConfirmationStatus() throws Exception {
        // Set before either order is opened; apply() updates the in-memory preferences at once.
        app().preferencesProvider.get().sharedPreferences.edit().putBoolean("pcpEnabled", true).apply();
        String skipped = local.backend.createOrder();
        tapped(skipped, "OK", "Got it", "Skip");
        // await() does not fail on its own, so the assertion below checks that the flag was set.
        await(() -> local.backend.orders.get(skipped).pcpSkipped);
        assertTrue(local.backend.orders.get(skipped).pcpSkipped);
        assertEquals(OrderSession.OrderStatus.AFTER_PCP, app().orderCacheProvider.get().currentOrder.getStatus());
        // the next order's PCP step done: the server's confirmation status shows in its dialog
        AnalysisActivity activity = tapped(local.backend.createOrder(), "OK", "Got it", "Yes");
        // Waits until any alert dialog has been shown, then compares the latest dialog's message
        // with the success body.
        run(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.dialog_pcp_success_body), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static boolean analyzed(String orderId) {
        // Reads the order's status under the same lock the test holds in
        // aSlowSendingTimesOutWithItsMessage.
        synchronized (local.backend) {
            return local.backend.orders.get(orderId).status.equals("ANALYZED");
        }
    }

    @Test
    public void aBoundaryConditionAndAServerErrorReachTheirErrors() throws Exception {
        String orderId = local.backend.createOrder();
        // Set before the scan so the analysis of this order gets the boundary result.
        local.backend.orders.get(orderId).algoResult = "BOUNDARY_COLOR";
        AnalysisActivity boundary = open(orderId);
        // the camera takes a frame more before the analysis screen covers it
        CameraScanTest.feed(scanner.get(), CameraScanTest.qrFrame("c:KIT-" + orderId));
        scanner.pause();
        run(() -> boundary.errorDisplay.shown != null);
        assertEquals(AnalysisError.BOUNDARY_COLOR, boundary.errorDisplay.shown);
        assertEquals("BOUNDARY_CONDITION", local.backend.orders.get(orderId).status);
        // Scan again goes back to the camera
        Intent camera = CameraScanTest.press(boundary, DialogInterface.BUTTON_POSITIVE);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // back at the camera, no analysis opens until the kit is scanned again; the new analysis reaches its results
        scanner.resume();
        // After resuming, the camera has started nothing: the extra frame fed before pausing did
        // not queue another analysis.
        assertNull(shadowOf(scanner.get()).getNextStartedActivity());
        local.backend.orders.get(orderId).algoResult = "SUCCESS";
        // Built directly instead of through open(), so the same scanner and the service binding
        // already registered are reused.
        AnalysisActivity again = Robolectric.buildActivity(AnalysisActivity.class, CameraScanTest.scanKit(scanner.get(), "KIT-" + orderId)).setup().get();
        String results = again.getString(R.string.analysis_results_button);
        run(() -> results.contentEquals(lastRow(again)));
        assertEquals(results, lastRow(again).toString());

        // an order the backend does not know: its reply is an error
        AnalysisActivity unknown = open("order404");
        run(() -> unknown.errorDisplay.shown != null);
        assertEquals(AnalysisError.ERROR_RESULTS_GENERAL, unknown.errorDisplay.shown);
        assertEquals(5, unknown.presenter.getStage());
        // Close leads to troubleshooting at its stage for an analysis error
        Intent troubleshooting = CameraScanTest.press(unknown, DialogInterface.BUTTON_POSITIVE);
        // The default is -1, so a missing stage extra fails.
        assertEquals(10, troubleshooting.getIntExtra(BaseTroubleshootingActivity.EXTRA_STAGE, -1));
    }

    @Test
    public void aFailingServerWarnsAndKeepingOnWaitingSendsTheResults() throws Exception {
        // Set before the order is opened so the first sendResults request already fails.
        local.backend.failingEndpoint = "POST sendResults";
        local.backend.failureStatus = 500;
        AnalysisActivity activity = open(local.backend.createOrder());
        run(() -> activity.errorDisplay.shown != null);
        assertEquals(AnalysisError.ERROR_SERVER_WARNING, activity.errorDisplay.shown);
        // the server is back
        local.backend.failureStatus = 0;
        // failureStatus was cleared just before, so the request made after this press succeeds.
        CameraScanTest.press(activity, DialogInterface.BUTTON_POSITIVE);
        String results = activity.getString(R.string.analysis_results_button);
        run(() -> results.contentEquals(lastRow(activity)));
        assertEquals(results, lastRow(activity).toString());
    }

    @Test
    public void cancellingTheAnalysisExitsTheTest() throws Exception {
        AnalysisActivity activity = open(local.backend.createOrder());
        // Cancel opens a dialog; its positive button confirms and starts the next screen.
        activity.findViewById(R.id.chat_cancel).performClick();
        Intent launcher = CameraScanTest.press(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(EligibilityActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static AppComponentImpl app() {
        return AppHolder.appComponent;
    }

    private static OrderCache orderCache() {
        // A new cache built from the app's own logger, file store and preferences. It writes
        // through the same file store, so what it saves can be read back at the end of the next
        // test.
        return new OrderCache(app().analyticsLoggerProvider.get(), app().jsonFileStoreProvider.get(), app().preferencesProvider.get(), CODEC);
    }

    @Test
    public void nextFlowIsParsedFromTheBackendAndStored() throws Exception {
        String orderId = local.backend.createOrder();
        OrderCache cache = orderCache();
        Flow flow = new Flow();
        // The real server talks to the local backend, and its callback reaches the main thread, so
        // await() pumps the looper.
        new NextFlowRepository(app().serverProvider.get(), cache, app().preferencesProvider.get(), CODEC).fetchNextFlow(orderId, flow);
        await(() -> !flow.calls.isEmpty());

        assertEquals(List.of(OrderSession.OrderStatus.PENDING_ELIGIBILITY), flow.calls);
        assertFalse(((EligibilityDependency) cache.chatDependencies.get(SectionCodec.SectionType.ANALYSIS)).eligible);
        JSONObject saved = app().jsonFileStoreProvider.get().read("", "orders.json");
        assertFalse(saved.getJSONObject("chatDependencies").getJSONObject("ANALYSIS").getBoolean("eligible"));
    }

    @Test
    public void aNextFlowReplyMissingAKeyOrWithAnUnknownStatusReachesOnFailure() throws Exception {
        // org.json accepts single-quoted strings. The first reply lacks chatDependencies and the
        // second has the status "lost".
        for (String reply : new String[] {"{'nextOrderStatus': 'has_results'}", "{'nextOrderStatus': 'lost', 'chatDependencies': {}}"}) {
            // This server answers inside request() itself, so the callback has already run when
            // fetchNextFlow returns and no waiting is needed.
            Server server = new Server(app().preferencesProvider.get(), null) {
                @Override
                public void request(String url, Method method, JSONObject body, Map<String, String> headers, Object tag, Callback callback) {
                    try {
                        callback.onSuccess(new JSONObject(reply));
                    } catch (Exception e) {
                        // A reply that fails to parse becomes an AssertionError, so it fails the
                        // test instead of reaching the callback.
                        throw new AssertionError(e);
                    }
                }
            };
            OrderCache cache = orderCache();
            Flow flow = new Flow();
            new NextFlowRepository(server, cache, app().preferencesProvider.get(), CODEC).fetchNextFlow("A1", flow);

            assertEquals(List.of("failure"), flow.calls);
            // A failing reply stores no dependencies in the cache.
            assertTrue(cache.chatDependencies.isEmpty());
        }
    }
}
