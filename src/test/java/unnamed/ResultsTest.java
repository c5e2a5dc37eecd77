package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import io.healthy.backend.LocalBackend;

import java.io.File;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new LocalBackend(new File(LocalBackend.DATA_FILE));
        System.setProperty(AppComponentImpl.BACKEND_PROPERTY, backend.start());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(AppComponentImpl.BACKEND_PROPERTY);
    }

    @Test
    public void aBadPartOfTheHistoryFileIsDroppedAlone() throws Exception {
        JsonFileStore store = AppHolder.appComponent.jsonFileStoreProvider.get();
        // no createdAt; a diagnosis of an unknown type; no results type but the old flag
        store.write(new JSONObject("{\"urineResult\": {\"patchResults\": []}, \"withDiagnosis\": true,"
                + " \"diagnosis\": {\"status\": \"HAS_DIAGNOSIS\", \"diagnosis\": \"FLU\"},"
                + " \"resultsInterpretation\": {\"resultsLevel\": \"MODERATE\", \"withDoctorsNotes\": true}}"),
                null, "resultHistory.json");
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
        TextFormatter formatter = new TextFormatter(RuntimeEnvironment.getApplication());
        assertEquals("Results of your test on 3 May",
                formatter.formatText(R.string.results_history_footer, new TextFormatter.FormatArg("3 May")).toString());
    }
}
