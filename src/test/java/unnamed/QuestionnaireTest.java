/*
 * Tests questionnaire parsing, navigation, storage and submission. The first two tests build a
 * QuestionnaireFlow from inline JSON, which org.json accepts with single quotes, and step it with
 * setAnswer and next. They check jump and end rules, effects written into skipped questions, date
 * and slider dependencies, hint texts, and that serialized answers plus the history restore the
 * flow. The other tests go through QuestionnaireManager and FormValidationPresenter against the
 * local backend held by the class rule. Their callbacks arrive on the main looper, so waitFor
 * idles that looper while it polls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.healthy.backend.LocalBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    /**
     * One backend serves every test in this class, so state set on it, such as failureStatus,
     * carries into later tests unless it is reset.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 seconds in all. Each round idles the main
     * looper so callbacks posted there run. The final assertion fails the test if the condition
     * never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Both q1 rules jump to q3 and write q2: the value "skipped" when "skip" is chosen, "none"
     * when there is no answer. q3 ends the questionnaire when "stop" is among the selections, so
     * q4 is reached only without it.
     */
    private static final String QUESTIONS = "["
            + "{'key': 'q1', 'type': 'singleSelect', 'title': 'Skip ahead?', 'options': ["
            + "  {'key': 'skip', 'label': 'Skip'}, {'key': 'stay', 'label': 'Stay'}],"
            + " 'rules': [{'operator': 'contains', 'value': 'skip', 'action': {'type': 'jump', 'target': 'q3'},"
            + "  'effects': [{'target': 'q2', 'operator': 'set', 'value': 'skipped'}]},"
            + " {'operator': 'empty', 'action': {'type': 'jump', 'target': 'q3'},"
            + "  'effects': [{'target': 'q2', 'operator': 'set', 'value': 'none'}]}]},"
            + "{'key': 'q2', 'type': 'text', 'title': 'Why?'},"
            + "{'key': 'q3', 'type': 'multiSelect', 'title': 'Which?', 'options': ["
            + "  {'key': 'a', 'label': 'A'}, {'key': 'stop', 'label': 'Stop'}],"
            + " 'rules': [{'operator': 'contains', 'value': 'stop', 'action': {'type': 'end'}}]},"
            + "{'key': 'q4', 'type': 'text', 'title': 'More?'}]";

    /**
     * Builds a multi-select answer whose options keep the order of the given keys, each with a
     * null second argument.
     */
    private static MultiSelectAnswer selection(String... keys) {
        java.util.Map<String, SelectionAnswer.SelectedOption> map = new java.util.LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, new SelectionAnswer.SelectedOption(key, null));
        }
        return new MultiSelectAnswer(map);
    }

    @Test
    public void jumpRuleSkipsWithItsEffectAndEndRuleFinishes() throws Exception {
        QuestionnaireFlow flow = new QuestionnaireFlow(new JSONArray(QUESTIONS));
        List<Boolean> canProceed = new ArrayList<>();
        // Records every canProceed flag passed to onAnswersChanged, so the sequence of flags can
        // be checked afterwards.
        flow.listener = new QuestionnaireSession.QuestionnaireListener() {
            public void onAnswersChanged(boolean proceed, JSONObject answers) { canProceed.add(proceed); }
            public void onIndexesSelected(List<Integer> indexes) {}
            public void onDealBreakerReached() {}
            public void onQuestionnaireDone(boolean success, JSONObject answers) {}
        };
        // a cleared answer: the rule for no answer still answers the question it skips
        flow.setAnswer(null);
        assertEquals("none", ((TextAnswer) flow.answers.get("q2")).input);
        flow.setAnswer(new SingleSelectAnswer("skip", null));
        // The jump rule takes next() from q1 straight to index 2, passing over q2.
        assertEquals(2, flow.next().index);
        // the skipped question is answered by the rule's effect
        assertEquals("skipped", ((TextAnswer) flow.answers.get("q2")).input);

        flow.setAnswer(selection("a"));
        assertFalse(flow.canProceed());
        flow.setAnswer(selection("a", "stop"));
        // Selecting "stop" matches q3's end rule. The state is then marked last, and next()
        // returns null instead of moving on to q4.
        assertTrue(flow.isEndJump());
        assertTrue(flow.buildState().last);
        assertNull(flow.next());
        // Compares the last three flags the listener received, in the order they arrived.
        assertEquals(List.of(false, false, true), canProceed.subList(canProceed.size() - 3, canProceed.size()));
        // History holds only the indexes actually visited, so the jumped-over q2 (index 1) is
        // absent.
        assertEquals(List.of(0, 2), flow.history);

        JSONObject answers = Answers.serializeAnswers(flow.answers);
        // The readable form of a multi-select answer joins its selected options in their selection
        // order.
        assertEquals(" - A,  - Stop", answers.getJSONObject("q3").getString("readable"));
        // a saved questionnaire restores at the same place, with its answers read back
        QuestionnaireFlow restored = new QuestionnaireFlow(new JSONArray(QUESTIONS), answers, flow.history);
        // Restoring with the saved history places the flow at the last visited index, 2. The q1
        // answer read back from JSON gives the option label "Skip" as its hint.
        assertEquals(2, restored.buildState().index);
        assertEquals("Skip", restored.answers.get("q1").getHint());
    }

    private static final String MEASURES = "["
            + "{'key': 'start', 'type': 'datePicker', 'title': 'Since when?'},"
            + "{'key': 'end', 'type': 'datePicker', 'title': 'Until?', 'dependencies': [{'questionId': 'start', 'operator': 'min_date'}]},"
            + "{'key': 'pain', 'type': 'valueSlider', 'title': 'Pain', 'followUp': {'title': '',"
            + "  'question': {'key': 'where', 'type': 'text', 'title': 'Where?'}}},"
            + "{'key': 'mix', 'type': 'distributionSliders', 'title': 'Mix', 'followUp': {'title': '',"
            + "  'question': {'key': 'why', 'type': 'text', 'title': 'Why?'}}, 'sliders': ["
            + "  {'key': 'b', 'label': 'B', 'order': 2, 'dependencies': [{'questionId': 'pain', 'operator': 'max_value'}]},"
            + "  {'key': 'a', 'label': 'A', 'order': 1}]}]";

    @Test
    public void datesAndSlidersFollowTheirDependenciesAndReadInOrder() throws Exception {
        QuestionnaireFlow flow = new QuestionnaireFlow(new JSONArray(MEASURES));
        // 365 days of 86400000 ms reach 1 Jan 1971, because 1970 has no leap day. The added
        // 43200000 ms puts the time at midday UTC.
        java.util.Date start = new java.util.Date(86400000L * 365 + 43200000L);
        flow.setAnswer(new DatePickerAnswer(start, null));
        // Answering start and calling next() moves to end. Its min_date dependency copies start's
        // answer into end's minDate.
        assertEquals(start, ((DatePickerQuestion) flow.next().question).minDate);
        flow.setAnswer(new DatePickerAnswer(start, null));
        // The hint formats the date as two-digit day, short month name and year.
        assertEquals("01 Jan 1971", flow.answers.get("end").getHint());

        flow.next();
        // The slider answer carries its follow-up answer. Its hint joins the value and the
        // follow-up text with " - ".
        flow.setAnswer(new ValueSliderAnswer(7, new TextAnswer("back")));
        assertEquals("7 - back", flow.answers.get("pain").getHint());
        // findAnswer also reaches a follow-up answer by the follow-up's own key, "where".
        assertEquals("back", ((TextAnswer) flow.findAnswer("where")).input);
        // The max_value dependency on pain sets slider b's maximum to pain's answered value, 7.
        assertEquals(7, ((DistributionSlidersQuestion) flow.next().question).sliders.get("b").max);

        // b is inserted before a, but the hint orders sliders by their 'order' field (a is 1, b is
        // 2). So it reads A before B, followed by the follow-up text.
        java.util.Map<String, DistributionSlidersAnswer.Selection> mix = new java.util.LinkedHashMap<>();
        mix.put("b", new DistributionSlidersAnswer.Selection("b", 3));
        mix.put("a", new DistributionSlidersAnswer.Selection("a", 5));
        flow.setAnswer(new DistributionSlidersAnswer(mix, new TextAnswer("even")));
        assertEquals("A: 5, B: 3 - even", flow.answers.get("mix").getHint());
        assertTrue(flow.canProceed());

        // Restoring from the serialized answers must bring back follow-up answers and per-slider
        // values, not only the top-level answers.
        QuestionnaireFlow restored = new QuestionnaireFlow(new JSONArray(MEASURES), Answers.serializeAnswers(flow.answers), flow.history);
        assertEquals("back", ((TextAnswer) ((ValueSliderAnswer) restored.answers.get("pain")).subAnswer).input);
        assertEquals(3, ((DistributionSlidersAnswer) restored.answers.get("mix")).selection.get("b").sliderValue);
    }

    @Test
    public void questionsAreStoredAndAnswersSubmitted() throws Exception {
        AppComponentImpl app = AppHolder.appComponent;
        // The manager takes the server, preferences and JSON file store from the shared app
        // component, so a second manager built the same way sees what the first one stored.
        QuestionnaireManager manager = new QuestionnaireManager(app.serverProvider.get(), app.preferencesProvider.get(), app.jsonFileStoreProvider.get());
        // the models' threads end once they are made
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().endsWith("Model")) {
                thread.join(1000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
        String orderId = local.backend.createOrder();
        boolean[] fetched = new boolean[1];
        manager.fetchQuestions(orderId, new QuestionnaireManager.QuestionsCallback() {
            public void onError() {}
            public void onSuccess() { fetched[0] = true; }
        });
        waitFor(() -> fetched[0]);
        // each questionnaire is saved to its own file
        QuestionnaireManager reread = new QuestionnaireManager(app.serverProvider.get(), app.preferencesProvider.get(), app.jsonFileStoreProvider.get());
        assertEquals(3, reread.symptomsState.questions.version);
        assertEquals("pregnant", reread.eligibilityState.questions.questions.getJSONObject(0).getString("key"));

        for (QuestionnaireManager.QuestionnaireType type : List.of(QuestionnaireManager.QuestionnaireType.ELIGIBILITY, QuestionnaireManager.QuestionnaireType.SYMPTOMS)) {
            // For each type, the test initializes its state, then sets index 0 and an answer
            // object keyed by the type's name.
            manager.initializeState(type);
            manager.setIndexes(type, List.of(0));
            manager.setAnswers(type, true, new JSONObject().put(type.name(), "x"));
        }
        boolean[] submitted = new boolean[1];
        // Submitting sends both questionnaires. The backend order must hold each under its own
        // field, together with the question version 3 from the fetch.
        manager.submitAnswers(orderId, new QuestionnaireManager.SubmitCallback() {
            public void onError() {}
            public void onSuccess() { submitted[0] = true; }
        });
        waitFor(() -> submitted[0]);
        LocalBackend.Order order = local.backend.orders.get(orderId);
        assertEquals("x", order.eligibility.getString("ELIGIBILITY"));
        assertEquals("x", order.symptoms.getString("SYMPTOMS"));
        assertEquals(3, order.questionnaireVersion);
        // After submission the manager still holds the eligibility indexes that were set.
        assertEquals(Collections.singletonList(0), manager.eligibilityState.answers.indexes);
    }

    @Test
    public void questionsFetchReportsServerErrorsButNotClientErrors() throws Exception {
        AppComponentImpl app = AppHolder.appComponent;
        QuestionnaireManager manager = new QuestionnaireManager(app.serverProvider.get(), app.preferencesProvider.get(), app.jsonFileStoreProvider.get());
        int[] errors = new int[1];
        QuestionnaireManager.QuestionsCallback callback = new QuestionnaireManager.QuestionsCallback() {
            public void onError() { errors[0]++; }
            public void onSuccess() {}
        };
        String orderId = local.backend.createOrder();
        // The server error lasts only for this fetch. The finally block clears it even if waitFor
        // fails, so later tests in the class get a working backend.
        local.backend.failureStatus = 500;
        try {
            manager.fetchQuestions(orderId, callback);
            waitFor(() -> errors[0] == 1);
        } finally {
            local.backend.failureStatus = 0;
        }
        // an unknown order is a client error (404): not reported
        manager.fetchQuestions("unknown", callback);
        // No callback is expected here, so there is nothing to wait for. A fixed 300 ms sleep and
        // one looper idle give a wrongly reported error the chance to show up in the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors[0]);
    }

    @Test
    public void formIsCheckedLocallyThenRemotely() throws Exception {
        // The form is parsed from the second eligibility question of the backend's data file, so
        // it matches what the server checks.
        Form form = (Form) QuestionsKt.parseQuestion(backendForm());
        List<String> seen = new ArrayList<>();
        FormValidationPresenter presenter = new FormValidationPresenter(new FormValidator(AppHolder.appComponent.serverProvider.get()),
                AppHolder.appComponent.analyticsLoggerProvider.get());
        presenter.view = new FormValidationPresenter.FormView() {
            public void showError() { seen.add("error"); }
            public void showProgress() {}
            public void showValidationErrors(java.util.Map<String, String> errors) { seen.add(errors.toString()); }
            public void hideProgress() {}
            public void onAnswersReady(FormAnswers answers) { seen.add("ready " + answers.answers.get("zip").text); }
        };
        for (String zip : List.of("12", "1234", "12345")) {
            // Each validation waits for its own view call before the next starts, so the entries
            // in seen stay in input order.
            int count = seen.size();
            presenter.validate("eligibility", 3, form, new FormAnswers(java.util.Map.of("zip", new FormAnswers.FormAnswer("zip", zip))));
            waitFor(() -> seen.size() > count);
        }
        // The three ZIP codes produce, in order: a "Too short" error, a 5-digit error, and answers
        // ready with the valid code.
        assertEquals(List.of("{zip=Too short}", "{zip=Enter a 5-digit ZIP code}", "ready 12345"), seen);
    }

    private static JSONObject backendForm() throws Exception {
        // Reads the whole backend data file and takes index 1 from the eligibility questionnaire's
        // question array.
        return new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(LocalBackend.DATA_FILE).toPath())))
                .getJSONObject("eligibility").getJSONArray("questions").getJSONObject(1);
    }
}
