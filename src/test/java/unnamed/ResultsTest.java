/*
 * Tests the results screen against the local backend. Orders are created on the backend with patch
 * results, and the screen is opened either through the analysis helpers or from a built intent.
 * Each test then polls with waitFor until rows, an error or the stored history appear. Rows are
 * read after a forced 8000-pixel layout, because rows outside the laid-out area have no views.
 * Server failures are switched on with the shared backend's failureStatus and switched off again
 * inside the same test. The stored history in resultHistory.json is checked after loads and is
 * also parsed from hand-written JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import io.healthy.dip.eligibility.EligibilityActivity;
import io.healthy.dip.results.ResultsActivity;
import io.healthy.shared.views.RangedResultView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * One backend for the whole class, so its failure status and orders carry over between tests.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    /**
     * Up to 300 rounds. Each sleeps 10 ms of real time for background work and advances the main
     * looper 20 ms of its own clock, so delayed posts such as retries come due.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    private static String order(String... patches) throws Exception {
        // The preference is written before the order is made, so the screen reads it as false.
        AppHolder.appComponent.preferencesProvider.get().sharedPreferences.edit().putBoolean("showAcrResultOnly", false).apply();
        String orderId = local.backend.createOrder();
        for (String patch : patches) {
            // Each patch string is split on spaces into patch name, value and kind, so it must
            // contain all three parts.
            String[] parts = patch.split(" ");
            local.backend.addPatchResult(orderId, new JSONObject().put("patch", parts[0]).put("value", parts[1]).put("kind", parts[2]));
        }
        return orderId;
    }

    private static final String[] ALL = {"ALB 30 NEGATIVE", "CRE 100 IRRELEVANT", "ACR ABNORMAL POSITIVE"};

    /** The results screen as the Results button of the analysis screen opens it, after the scan of the order's kit. */
    private static ResultsActivity open(String orderId) throws Exception {
        return Robolectric.buildActivity(ResultsActivity.class, AnalysisTest.tapResults(AnalysisTest.open(orderId))).setup().get();
    }

    private static View item(ResultsActivity activity, int position) {
        // a tall list, so that every row is laid out
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 8000);
        // Returns null when nothing sits at that position, for example before the adapter is set
        // or before the row is bound.
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static RangedResultView row(ResultsActivity activity, int position) {
        View item = item(activity, position);
        // Returns null rather than throwing when the row has no view yet, so wait conditions can
        // poll it safely.
        return item == null ? null : (RangedResultView) item.findViewById(R.id.rangedResultView);
    }

    /** An order whose questions the user answered in the app, whose patches the lab has read. */
    private static String answered() throws Exception {
        // Unlike order, this helper answers the eligibility questions through EligibilityTest
        // first and leaves the showAcrResultOnly preference as it is.
        String orderId = local.backend.createOrder();
        EligibilityTest.answer(orderId);
        for (String patch : ALL) {
            String[] parts = patch.split(" ");
            local.backend.addPatchResult(orderId, new JSONObject().put("patch", parts[0]).put("value", parts[1]).put("kind", parts[2]));
        }
        return orderId;
    }

    @Test
    public void aServerErrorShowsTheServerWarningAndItsButtonAsksAgain() throws Exception {
        Intent intent = AnalysisTest.resultsIntent(answered(), "OK", "Got it");
        // The failure is switched on only after the intent is built, so only the results screen's
        // own load fails.
        local.backend.failureStatus = 500;
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        waitFor(() -> activity.errorDisplay.shown != null);
        assertEquals(AnalysisError.ERROR_SERVER_WARNING, activity.errorDisplay.shown);
        // The server is restored before the dialog button is tapped, so the new request it
        // triggers succeeds.
        local.backend.failureStatus = 0;
        activity.errorDisplay.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.progress.getVisibility() == View.GONE && activity.recyclerView.getAdapter() != null);
    }

    @Test
    public void theStoredResultsShowWithTheirDateWhenTheServerFails() throws Exception {
        String orderId = answered();
        Intent intent = AnalysisTest.resultsIntent(orderId, "OK", "Got it");
        Robolectric.buildActivity(ResultsActivity.class, intent).setup();
        // A first visit with a working server must save resultHistory.json before the failing
        // visit below can fall back to it.
        waitFor(() -> AppHolder.appComponent.jsonFileStoreProvider.get().exists(null, "resultHistory.json"));
        local.backend.failureStatus = 500;
        ResultsActivity again = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        waitFor(() -> again.errorDisplay.shown != null);
        // Restored before any assertion, so a failing check cannot leave the shared backend
        // returning errors.
        local.backend.failureStatus = 0;
        // The footer is always the last row, after all result rows.
        int footer = again.recyclerView.getAdapter().getItemCount() - 1;
        // The expected date is formatted with the same formatter from the backend's resultsAt
        // value.
        String date = DateFormatter.format(new java.util.Date(local.backend.orders.get(orderId).resultsAt), again);
        assertTrue(((TextView) item(again, footer).findViewById(R.id.tv_results_history_footer)).getText().toString().endsWith(date));
    }

    @Test
    public void theResultsOfTheOrderDoneLastShowAfterTheCurrentOrderIsCleared() throws Exception {
        AppHolder.appComponent.preferencesProvider.get().sharedPreferences.edit().putBoolean("pcpEnabled", true).apply();
        Intent intent = AnalysisTest.resultsIntent(answered(), "OK", "Got it", "Yes");
        // the next kit's scan cannot be read: its sending ends and clears the current order
        String next = local.backend.createOrder();
        local.backend.orders.get(next).algoResult = "BOUNDARY_COLOR";
        AnalysisTest.open(next);
        // Waits until the failed send of the next order has cleared the current order id.
        AnalysisTest.run(() -> AppHolder.appComponent.preferencesProvider.get().getCurrentOrderId() == null);
        // The intent built for the earlier order still opens its results without showing an error.
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter() != null && activity.progress.getVisibility() == View.GONE);
        assertNull(activity.errorDisplay.shown);
    }

    @Test
    public void theLauncherOfAnOrderWhoseResultsAreInShowsThemAndNoNewExam() throws Exception {
        // Only the side effects of this call matter: the order's analysis runs and its results
        // become available. The returned intent is not used.
        AnalysisTest.resultsIntent(answered(), "OK", "Got it");
        // the app opened again later
        EligibilityActivity launcher = Robolectric.buildActivity(EligibilityActivity.class).setup().get();
        // Opening the launcher redirects straight to the results screen, which appears as the next
        // started activity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, next).setup().get();
        // the order's results as rows above the footer
        waitFor(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.getAdapter().getItemCount() > 1);
    }

    @Test
    public void threeResultsAndTheirDateShowAsRowsWithTheFooter() throws Exception {
        String orderId = order(ALL);
        final ResultsActivity activity = open(orderId);
        waitFor(() -> activity.recyclerView.getAdapter() != null && row(activity, 2) != null && row(activity, 2).item != null);
        // Three patch rows plus the footer make 4 items.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Albumin", ((TextView) row(activity, 0).getChildAt(0)).getText().toString());
        assertEquals(1, row(activity, 2).item.resultIndex);
        // The third row is the ACR patch of kind POSITIVE, and its value text uses the positive
        // results color.
        assertEquals(activity.getColor(R.color.results_positive), ((TextView) ((android.view.ViewGroup) row(activity, 2).getChildAt(2)).getChildAt(1)).getCurrentTextColor());
        String date = DateFormatter.format(new java.util.Date(local.backend.orders.get(orderId).resultsAt), activity);
        // The footer at position 3 ends with the order's result date formatted as the screen
        // formats it.
        TextView footer = item(activity, 3).findViewById(R.id.tv_results_history_footer);
        assertTrue(footer.getText().toString().endsWith(date));
    }

    @Test
    public void theInfoOfASelectedResultTogglesAndClosesTheOther() throws Exception {
        final ResultsActivity activity = open(order(ALL));
        waitFor(() -> activity.recyclerView.getAdapter() != null && row(activity, 1) != null && row(activity, 1).item != null);
        RangedResultView first = row(activity, 0);
        RangedResultView second = row(activity, 1);
        assertEquals(View.GONE, first.infoText.getVisibility());
        // Tapping the info button opens the row's text and switches the button label to "Show
        // less".
        first.infoButton.performClick();
        assertEquals(View.VISIBLE, first.infoText.getVisibility());
        assertEquals("Show less", first.infoButton.getText().toString());
        // Opening the second row's info closes the first's. Tapping the second button again closes
        // its own.
        second.infoButton.performClick();
        assertEquals(View.GONE, first.infoText.getVisibility());
        assertEquals(View.VISIBLE, second.infoText.getVisibility());
        second.infoButton.performClick();
        assertEquals(View.GONE, second.infoText.getVisibility());
    }

    @Test
    public void pendingResultsArePolledUntilDoneThenKeptWithTheDiagnosis() throws Exception {
        // Only ALB is in, so the CRE and ACR patches are still pending.
        String orderId = order("ALB 30 NEGATIVE");
        final ResultsActivity activity = open(orderId);
        // a pass while two patches are pending: no rows (a partial list is dropped), the indicator off
        waitFor(() -> activity.recyclerView.getAdapter() != null && activity.progress.getVisibility() == View.GONE);
        // The single item is the footer alone, and no history is saved for a partial set of
        // results.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        JsonFileStore store = AppHolder.appComponent.jsonFileStoreProvider.get();
        assertFalse(store.exists(null, "resultHistory.json"));
        // The diagnosis and the two missing patches are added on the backend while the screen is
        // still polling.
        local.backend.orders.get(orderId).diagnosis = new JSONObject().put("status", "HAS_DIAGNOSIS")
                .put("diagnosis", "UNLIKELY_UTI").put("diagnosisDate", 1700000000000L).put("medications", new org.json.JSONArray());
        local.backend.addPatchResult(orderId, new JSONObject().put("patch", "CRE").put("value", "100").put("kind", "IRRELEVANT"));
        local.backend.addPatchResult(orderId, new JSONObject().put("patch", "ACR").put("value", "NORMAL").put("kind", "NEGATIVE"));
        // the retries reach the complete results with no new refresh
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 4);
        // The retries that pick up the finished results are not counted as refreshes, so the count
        // stays at the first one.
        assertEquals(1, activity.presenter.refreshCount);
        ResultHistory history = AppHolder.appComponent.resultHistoryProvider.get();
        // The saved history keeps all 3 patches, the backend's resultsAt as createdAt, and the
        // diagnosis parsed from the backend JSON. Its empty medications array becomes a
        // zero-length array.
        assertEquals(3, history.urineResult.patchResults.size());
        assertEquals(local.backend.orders.get(orderId).resultsAt, history.urineResult.createdAt);
        assertEquals(Diagnosis.DiagnosisStatus.HAS_DIAGNOSIS, history.diagnosis.status);
        assertEquals(Diagnosis.DiagnosisType.UNLIKELY_UTI, history.diagnosis.diagnosisType);
        assertEquals(Long.valueOf(1700000000000L), history.diagnosisDateGetter.getValue());
        assertEquals(0, history.diagnosis.medications.length);
        assertEquals(ResultHistory.ResultsType.RESULTS_WITH_DIAGNOSIS, history.resultsType);
    }

    @Test
    public void aBadPartOfTheHistoryFileIsDroppedAlone() throws Exception {
        JsonFileStore store = AppHolder.appComponent.jsonFileStoreProvider.get();
        // no createdAt; a diagnosis of an unknown type; no results type but the old flag
        store.write(new JSONObject("{\"urineResult\": {\"patchResults\": []}, \"withDiagnosis\": true,"
                + " \"diagnosis\": {\"status\": \"HAS_DIAGNOSIS\", \"diagnosis\": \"FLU\"},"
                + " \"resultsInterpretation\": {\"resultsLevel\": \"MODERATE\", \"withDoctorsNotes\": true}}"),
                null, "resultHistory.json");
        // Each part of the file is parsed on its own: the broken ones come back null, while the
        // well-formed interpretation is kept. The missing results type is taken from the
        // withDiagnosis flag.
        ResultHistory history = new ResultHistory(store);
        assertNull(history.urineResult);
        assertNull(history.diagnosis);
        assertEquals(ResultHistory.Interpretation.ResultsLevel.MODERATE, history.interpretation.resultsLevel);
        assertEquals(ResultHistory.ResultsType.RESULTS_WITH_DIAGNOSIS, history.resultsType);
        // a pharmacy missing a key drops the whole diagnosis, a null type leaves it unset
        assertNull(Diagnosis.fromJson(new JSONObject("{\"status\": \"PENDING_DIAGNOSIS\", \"pharmacy\": {\"name\": \"A\"}}")));
        assertNull(Diagnosis.fromJson(new JSONObject("{\"status\": \"PENDING_DIAGNOSIS\", \"diagnosis\": null}")).diagnosisType);
    }

    @Test
    public void aPatchValueIsFormattedWithItsArgument() {
        // The formatter fills the string resource's argument with the given text and returns a
        // CharSequence, which toString turns into plain text for the comparison.
        TextFormatter formatter = new TextFormatter(RuntimeEnvironment.getApplication());
        assertEquals("Results of your test on 3 May",
                formatter.formatText(R.string.results_history_footer, new TextFormatter.FormatArg("3 May")).toString());
    }
}
