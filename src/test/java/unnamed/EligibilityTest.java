/*
 * Runs the eligibility screen end to end against the local backend rule, finding views by their
 * visible text the way a user would. settle advances real and looper time together, so backend
 * replies and chat delays both complete, and then prints the screen. tap and choose click the
 * first Button or CheckedTextView with a given label, in the chat or in the select dialog. answer
 * repeats the whole happy path for a given order and is static so that other tests can reach the
 * post-questionnaire state. Each test starts from the order that startAppWithAnOrder stores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.analysis.AnalysisActivity;
import io.healthy.dip.authentication.PhoneLoginActivity;
import io.healthy.dip.eligibility.EligibilityActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import io.healthy.dip.instruction.BaseInstructionActivity;
import io.healthy.dip.results.ResultsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: the launcher's eligibility chat and questionnaire against the local backend.
 * Run alone it prints what the screen shows at each step (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class EligibilityTest {
    /**
     * The backend is shared by every test in the class; tests create orders on it and read what
     * the app submitted.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();
    private String orderId;
    private EligibilityActivity activity;
    /**
     * Kept so that a test can recreate the same activity, as the turned-screen step does.
     */
    private ActivityController<EligibilityActivity> controller;

    /**
     * Storing the order id before setup makes the activity load that order on creation.
     */
    @Before
    public void startAppWithAnOrder() throws Exception {
        // the order that a partner made for this user, as stored on the device
        orderId = local.backend.createOrder();
        AppHolder.appComponent.orderCacheProvider.get().setOrderId(orderId);
        controller = Robolectric.buildActivity(EligibilityActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Walks the tree depth-first and skips invisible views with all their children. An empty
     * TextView shows its hint in parentheses, and a Button's text is bracketed, one line per view.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        if (view instanceof TextView && text.length() == 0 && ((TextView) view).getHint() != null) {
            text = "(" + ((TextView) view).getHint() + ")";
        }
        if (text.length() > 0) {
            out.append(view instanceof Button ? "[" + text + "]" : text).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The select dialog and the error dialog have their own windows, so they are collected after
     * the activity's, when present.
     */
    private String screen(String step) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        if (activity.dialog != null && activity.dialog.isShowing()) {
            collect(activity.dialog.getWindow().getDecorView(), out);
        }
        if (activity.errorDisplay.dialog != null) {
            collect(activity.errorDisplay.dialog.getWindow().getDecorView(), out);
        }
        System.out.println("--- " + step + "\n" + out);
        return out.toString();
    }

    /** Lets replies arrive and the chat's delays pass. */
    private void settle(String step) throws InterruptedException {
        // Each of the 30 rounds sleeps 20 ms of real time so backend replies on other threads can
        // land, then moves the looper on 200 ms; that is 6 s of looper time in all.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (activity.chatFragment != null) {
                // the chat's rows show once its list is laid out
                activity.chatFragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                // Without measure and layout the RecyclerView creates no rows, so the chat's text
                // would be missing from the screen dump.
                activity.chatFragment.recyclerView.layout(0, 0, 1080, 4000);
            }
        }
        screen(step);
    }

    private void tap(String label) {
        StringBuilder found = new StringBuilder();
        // found must equal label afterwards, so the assertion fails when no view carries the
        // label.
        clickIn(activity.findViewById(R.id.chat_container), label, found);
        assertEquals(label, found.toString());
    }

    /** Taps an option row of the select dialog. */
    private void choose(String label) {
        StringBuilder found = new StringBuilder();
        // Options live in the dialog's own window, not in the activity's tree.
        clickIn(activity.dialog.getWindow().getDecorView(), label, found);
        assertEquals(label, found.toString());
    }

    private static void clickIn(View view, String label, StringBuilder found) {
        // Only the first match in depth-first order is clicked; the found check stops any later
        // view with the same text from being clicked as well.
        if ((view instanceof Button || view instanceof CheckedTextView) && label.contentEquals(((TextView) view).getText()) && found.length() == 0) {
            found.append(label);
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickIn(((ViewGroup) view).getChildAt(i), label, found);
        }
    }

    /** The launcher with this order stored, through the eligibility and symptoms questions as a user answers them. */
    static void answer(String orderId) throws Exception {
        // A fresh instance without the Before step, so only the activity field is set; the
        // controller stays null.
        EligibilityTest user = new EligibilityTest();
        AppHolder.appComponent.orderCacheProvider.get().setOrderId(orderId);
        user.activity = Robolectric.buildActivity(EligibilityActivity.class).setup().get();
        user.settle("launch");
        user.tap("Let's go");
        user.settle("questionnaire");
        user.choose("No");
        user.settle("form");
        // The form's zip input is filled directly before Next is pressed.
        user.activity.formLayout.inputs.get("zip").setText("12345");
        user.activity.findViewById(R.id.question_next).performClick();
        user.settle("validated");
        user.tap("I'm ready");
        user.settle("symptoms");
        user.choose("Fever");
        user.choose("Next");
        user.settle("submitted");
    }

    @Test
    public void launchPlaysTheChatThenAsksAndAnExclusiveAnswerIsADealBreaker() throws Exception {
        // signed out: the phone sign-in opens over the eligibility screen
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settle("launch");
        assertTrue(screen("chat").contains("Hi! Before the test"));
        tap("Let's go");
        settle("questionnaire");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.questionnaire).getVisibility());
        assertTrue(screen("dialog").contains("Are you pregnant?"));

        // Yes to the pregnancy question ends eligibility: the questionnaire is hidden and the
        // answers are saved as incomplete.
        choose("Yes");
        settle("answered yes");
        assertTrue(screen("deal breaker").contains("this test is not for you"));
        assertEquals(View.GONE, activity.findViewById(R.id.questionnaire).getVisibility());
        AnswersData saved = activity.questionnaires.eligibilityState.answers;
        assertEquals(false, saved.isComplete);
        assertEquals("yes", saved.answers.getJSONObject("pregnant").getString("option"));
    }

    @Test
    public void afterAFailedFetchTheDialogsButtonFetchesAgain() throws Exception {
        // The backend answers with 500 while the new activity loads, and is reset before the retry
        // so that the dialog's button can succeed.
        local.backend.failureStatus = 500;
        // A second activity is built, because the one from the Before step loaded while the
        // backend still succeeded.
        activity = Robolectric.buildActivity(EligibilityActivity.class).setup().get();
        settle("server error");
        local.backend.failureStatus = 0;
        assertTrue(screen("server error").contains("Server error"));
        activity.errorDisplay.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle("fetched again");
        assertTrue(screen("chat").contains("Hi! Before the test"));
    }

    @Test
    public void passingEligibilityMovesTheOrderOnAndLeadsToTheInstructions() throws Exception {
        settle("launch");
        tap("Let's go");
        settle("questionnaire");
        choose("No");
        settle("form");
        // Back shows the question again with the answer given
        activity.topBar.back.performClick();
        settle("back");
        // The row at index 1 is expected to be checked, the No answered before Back.
        assertTrue(((CheckedTextView) ((RecyclerView) activity.dialog.findViewById(R.id.recyclerSelectables)).getChildAt(1)).isChecked());
        choose("No");
        settle("form again");
        // a turned screen goes on at the same question, with one chat
        activity = controller.recreate().get();
        settle("turned");
        // A single fragment shows that the chat was not added a second time.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(screen("turned").contains("Question 2 of 2"));
        activity.formLayout.inputs.get("zip").setText("12345");
        activity.findViewById(R.id.question_next).performClick();
        settle("validated");

        // A passing eligibility moves the stored order on to the symptoms status and marks the
        // answers complete.
        assertEquals(OrderSession.OrderStatus.PENDING_SYMPTOMS, activity.orderCache.currentOrder.getStatus());
        assertTrue(activity.questionnaires.eligibilityState.answers.isComplete);
        assertEquals("no", local.backend.orders.get(orderId).eligibility.getJSONObject("pregnant").getString("option"));
        assertTrue(screen("chat again").contains("Great, you can take the test"));
        tap("I'm ready");
        // the symptoms questionnaire follows; its answers go to the backend with the eligibility ones
        settle("symptoms");
        choose("Fever");
        choose("Next");
        settle("submitted");
        // The symptoms answer reaches the backend under the symptoms key, and the instructions
        // screen is started next.
        assertTrue(local.backend.orders.get(orderId).symptoms.getJSONObject("symptoms").toString().contains("fever"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseInstructionActivity.class.getName(), next.getComponent().getClassName());
        // reopened after passing, the app goes on to the instructions
        activity = Robolectric.buildActivity(EligibilityActivity.class).setup().get();
        assertEquals(BaseInstructionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the instructions read the same order, moved on and marked successful
        ActivityController<BaseInstructionActivity> first = Robolectric.buildActivity(BaseInstructionActivity.class, next).setup();
        BaseInstructionActivity instructions = first.get();
        assertEquals(OrderSession.OrderStatus.PENDING_SYMPTOMS, instructions.presenter.repository.currentOrder.getStatus());
        assertTrue(instructions.presenter.repository.successfulOrderTimestamp != null);
        // a first order is not offered the short flow; the user's next order is
        assertFalse(instructions.presenter.items.contains(InstructionStep.SHORT_INSTRUCTION_BUTTON));
        ExamFlowTest.end(first);
        // Storing a new order before the second instructions screen makes it the user's next
        // order, for which the short flow is expected.
        AppHolder.appComponent.orderCacheProvider.get().setOrderId(local.backend.createOrder());
        ActivityController<BaseInstructionActivity> second = Robolectric.buildActivity(BaseInstructionActivity.class, next).setup();
        assertTrue(second.get().presenter.items.contains(InstructionStep.SHORT_INSTRUCTION_BUTTON));
        ExamFlowTest.end(second);
    }

    @Test
    public void startInTheSendingChatAsksTheOpenSymptomsHereThenShowsTheResults() throws Exception {
        // answer opens its own activity for the same order and submits the eligibility and
        // symptoms answers.
        answer(orderId);
        // the symptoms' reply was lost: after the exam the server still waits for them
        local.backend.orders.get(orderId).symptoms = new JSONObject();
        AnalysisActivity analysis = AnalysisTest.tapped(orderId, "OK", "Got it", "Start");
        assertTrue(analysis.isFinishing());
        // The eligibility screen is opened with the intent that the analysis screen started, and
        // asks the open symptoms there.
        activity = Robolectric.buildActivity(EligibilityActivity.class, shadowOf(analysis).getNextStartedActivity()).setup().get();
        settle("symptoms again");
        assertTrue(screen("symptoms again").contains("Which symptoms do you have?"));
        choose("Burning");
        choose("Next");
        settle("sent");
        assertTrue(local.backend.orders.get(orderId).symptoms.toString().contains("burning"));
        // Once the symptoms are sent, the results screen is started next.
        assertEquals(ResultsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
