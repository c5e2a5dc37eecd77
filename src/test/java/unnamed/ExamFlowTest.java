/*
 * Robolectric tests drive the instructions chat screen through its steps as a user would. walkTo
 * starts the screen, then repeatedly waits in real time for rows that the presenter's executor
 * posts to the main looper, taps the button row at the end of the list and answers the camera
 * permission request, until the wanted step is current. Tests then advance the paused main looper
 * clock to check timers, the countdown, stages, error dialogs, the exam service binding, the next
 * screens started and the sound setting. Every screen opened is kept in a list and ended after
 * each test, and a fresh exam service is registered for binding before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.healthy.dip.analysis.AnalysisActivity;
import io.healthy.dip.camera.CameraActivity;
import io.healthy.dip.chat.ChatActivity;
import io.healthy.dip.exam.ExamService;
import io.healthy.dip.instruction.BaseInstructionActivity;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {
    /**
     * Shared by all tests of the class; only the analysis test asks its backend for an order.
     */
    @ClassRule
    public static final BackendRule local = new BackendRule();

    private static final int DIP_BUTTON = InstructionStep.DIP_BUTTON.ordinal();
    /**
     * Kept so a test can assert that the presenter was handed this very instance through binding.
     */
    private ExamService examService;
    /**
     * The most recently opened screen; answerTheCameraPermission pauses and resumes this one, so
     * it must be the screen whose request is answered.
     */
    private ActivityController<BaseInstructionActivity> controller;
    /** The instructions screens that the test started. */
    private final List<ActivityController<BaseInstructionActivity>> screens = new ArrayList<>();

    @Before
    public void mediaFilesAndTheExamService() {
        // Every media source reports a 1000 ms duration and no preparation delay, so players of
        // video rows and step sounds prepare without real media files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Created and taken through onCreate by Robolectric.
        examService = Robolectric.setupService(ExamService.class);
        // Any bindService to ExamService is answered with this instance's binder, so the activity
        // and the test share one service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ExamService.class), examService.onBind(null));
    }

    /** Each screen ends as Android ends it: its presenter stops and the players of its video rows are released. */
    @After
    public void endTheScreens() {
        for (ActivityController<BaseInstructionActivity> screen : screens) {
            end(screen);
        }
    }

    /** Ends a screen as Android does: destroyed, its window removed, so its rows' players are released within the test. */
    static void end(ActivityController<? extends ChatActivity> screen) {
        // The decor view is read before destroying, so it can still be removed afterwards.
        View window = screen.get().getWindow().getDecorView();
        screen.pause().stop().destroy();
        // Removing a view that is already detached is skipped.
        if (window.isAttachedToWindow()) {
            screen.get().getWindowManager().removeViewImmediate(window);
        }
    }

    /** An instructions screen started as Android starts it. */
    private BaseInstructionActivity open() {
        // setup takes the activity through create, start and resume; the assignment inside add
        // makes controller point at this newest screen.
        screens.add(controller = Robolectric.buildActivity(BaseInstructionActivity.class).setup());
        return controller.get();
    }

    /** Steps come from the presenter's executor (real time) and show on the main looper. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real-time cap of 30 s; the condition is checked before the first sleep, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline passes and the condition still
            // does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep lets the executor thread post its next step; idling then runs what it
            // posted on the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ChatItem lastRow(ChatItemAdapter adapter) {
        // Throws IndexOutOfBoundsException on an empty list, since the index would be -1.
        return adapter.items.get(adapter.items.size() - 1);
    }

    /** The row's view at this position of the list, scrolled into view. */
    static View row(ChatActivity activity, int position) {
        // Scrolling and idling make the RecyclerView bind and lay out a holder for this position;
        // without it findViewHolderForAdapterPosition returns null for rows off screen.
        activity.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the button row at the end of the list once it shows. */
    static void tapTheButton(ChatActivity activity) throws InterruptedException {
        waitFor(() -> lastRow(activity.adapter).type == ChatMessageType.BUTTON);
        // The click goes to the row's chat_text view, not to the row view itself.
        row(activity, activity.adapter.getItemCount() - 1).findViewById(R.id.chat_text).performClick();
    }

    /** Android answers with the screen paused, and resumes it. */
    private void answerTheCameraPermission(BaseInstructionActivity activity) {
        // Pausing before the result and resuming after it follows the sequence Android uses when a
        // permission dialog covers the screen.
        controller.pause();
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
    }

    /** The instructions started as Android does, their buttons tapped from the first step until this one shows. */
    private BaseInstructionActivity walkTo(InstructionStep button) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BaseInstructionActivity activity = open();
        InstructionFlowPresenter presenter = activity.presenter;
        // The last button row tapped and the last permission request answered; the wait below
        // looks for something newer than these, so no row is tapped twice.
        ChatItem clicked = null;
        ShadowActivity.PermissionsRequest answered = null;
        while (true) {
            // Copied into effectively final locals because the lambda cannot capture the
            // reassigned variables.
            ChatItem seen = clicked;
            ShadowActivity.PermissionsRequest seenRequest = answered;
            // Waits until either a new button row ends the list or a new permission request
            // appears.
            waitFor(() -> (lastRow(activity.adapter) != seen && lastRow(activity.adapter).type == ChatMessageType.BUTTON)
                    || shadowOf(activity).getLastRequestedPermission() != seenRequest);
            // A new request is handled first, and only while the current step is the permission
            // step.
            if (shadowOf(activity).getLastRequestedPermission() != seenRequest) {
                // the camera permission step asks, and the answer lets the steps go on
                assertEquals(InstructionStep.PERMISSION, presenter.items.get(presenter.currentStep));
                answered = shadowOf(activity).getLastRequestedPermission();
                answerTheCameraPermission(activity);
            } else if (presenter.items.get(presenter.currentStep) == button) {
                return activity;
            } else {
                // Recorded before tapping, so the next round waits for a different row.
                clicked = lastRow(activity.adapter);
                tapTheButton(activity);
            }
        }
    }

    /**
     * Dips from the first step: walks to the dip button, taps it and waits for the step after it
     * (DIP2) to become current.
     */
    private BaseInstructionActivity dipped() throws InterruptedException {
        BaseInstructionActivity activity = walkTo(InstructionStep.DIP_BUTTON);
        tapTheButton(activity);
        waitFor(() -> activity.presenter.currentStep == DIP_BUTTON + 1);
        return activity;
    }

    @Test
    public void stepsLeadFromTheFirstToTheDipButton() throws InterruptedException {
        BaseInstructionActivity activity = walkTo(InstructionStep.DIP_BUTTON);
        InstructionFlowPresenter presenter = activity.presenter;
        // Before dipping the stage is 1 and no timer runs.
        assertEquals(1, presenter.getStage());
        assertEquals(activity.getString(R.string.instr_dip_button), lastRow(activity.adapter).text);
        assertFalse(presenter.timerController.isRunning());
    }

    @Test
    public void theAnswerToTheCameraPermissionShowsTheBoardStepOnce() throws InterruptedException {
        // Tapping the stick button leads to the permission request; answering it must add the
        // board step's four rows exactly once.
        BaseInstructionActivity activity = walkTo(InstructionStep.STICK_BUTTON);
        tapTheButton(activity);
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        answerTheCameraPermission(activity);
        waitFor(() -> lastRow(activity.adapter).type == ChatMessageType.BUTTON);
        // The extra second of real time gives any second copy of the board rows a chance to arrive
        // before the rows are read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        // Reads the last four rows, so at least four must exist.
        for (ChatItem row : activity.adapter.items.subList(activity.adapter.items.size() - 4, activity.adapter.items.size())) {
            rows.add(row.text.toString());
        }
        assertEquals(Arrays.asList(activity.getString(R.string.instr_board1), activity.getString(R.string.instr_board_video),
                activity.getString(R.string.instr_board2), activity.getString(R.string.instr_board_button)), rows);
    }

    @Test
    public void dipStartsTheTimersWhoseTicksAdvanceTheSteps() throws InterruptedException {
        AppComponentImpl app = AppHolder.appComponent;
        // An order id is set before dipping, so the dip can count a session on the current order,
        // checked as 1 below.
        app.orderCacheProvider.get().setOrderId("A1");
        BaseInstructionActivity activity = dipped();
        InstructionFlowPresenter presenter = activity.presenter;
        assertTrue(presenter.timerController.isRunning());
        assertEquals(1, app.orderCacheProvider.get().currentOrder.sessionCounter);
        assertTrue(activity.isServiceBound);
        assertEquals(InstructionStep.DIP2, presenter.items.get(presenter.currentStep));

        // Advancing the looper clock by 5 s runs the timer ticks; two steps later AFTER_DIP2 is
        // current and the countdown reads 51.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> presenter.currentStep == DIP_BUTTON + 3);
        assertEquals(InstructionStep.AFTER_DIP2, presenter.items.get(presenter.currentStep));
        assertEquals("51", ((TextView) activity.findViewById(R.id.chat_countdown)).getText().toString());

        // at 53 s the scan button shows; once the countdown ends the button opens the camera
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        // The countdown has ended by now (55 s in all), so the scan step brings stage 2.
        waitFor(() -> presenter.items.get(presenter.currentStep) == InstructionStep.SCAN_BUTTON);
        assertEquals(2, presenter.getStage());
        tapTheButton(activity);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // Tapping the scan button starts the camera screen, checked by class name on the intent.
        assertEquals("io.healthy.dip.camera.CameraActivity", camera.getComponent().getClassName());
    }

    @Test
    public void theEndOfTheExamsAnalysisUnbindsAndStopsTheExamService() throws Exception {
        // The backend order id is also the base of the kit code scanned below.
        String orderId = local.backend.createOrder();
        AppHolder.appComponent.orderCacheProvider.get().setOrderId(orderId);
        BaseInstructionActivity activity = dipped();
        shadowOf(Looper.getMainLooper()).idle();
        // The presenter holds the same service instance registered in setup.
        assertSame(examService, activity.presenter.examService);
        // the kit scanned, the analysis screen has the exam analysed in the exam service
        Intent scanned = CameraScanTest.scanKit(Robolectric.buildActivity(CameraActivity.class).setup().get(), "KIT-" + orderId);
        Robolectric.buildActivity(AnalysisActivity.class, scanned).setup();
        // Waits until the analysis has made the instructions screen unbind, then checks
        // ExamService was stopped.
        waitFor(() -> !activity.isServiceBound);
        assertEquals(ExamService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theCountdownToTheScanLastsItsFiftyFiveSeconds() throws InterruptedException {
        BaseInstructionActivity activity = dipped();
        TextView countdown = activity.findViewById(R.id.chat_countdown);
        // 54.9 s after the dip one second still shows and the stage is 1; 100 ms later, at 55 s,
        // the countdown is blank and the stage is 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(54900));
        assertEquals("1", countdown.getText().toString());
        assertEquals(1, activity.presenter.getStage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", countdown.getText().toString());
        assertEquals(2, activity.presenter.getStage());
    }

    @Test
    public void theHurryToScanKeepsTheScanButton() throws InterruptedException {
        BaseInstructionActivity activity = dipped();
        String hurry = activity.getString(R.string.instr_timer_expiry);
        String scan = activity.getString(R.string.instr_scan_button);
        // At 75 s the hurry row is second to last while the scan button stays the last row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        // The size check guards the get at size - 2.
        waitFor(() -> activity.adapter.items.size() > 2
                && hurry.equals(activity.adapter.items.get(activity.adapter.items.size() - 2).text.toString()));
        assertEquals(scan, lastRow(activity.adapter).text.toString());
        tapTheButton(activity);
        assertEquals("io.healthy.dip.camera.CameraActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the screen opened again on the running exam keeps it too
        BaseInstructionActivity again = open();
        assertEquals(scan, lastRow(again.adapter).text.toString());
    }

    @Test
    public void cancelBeforeDippingIsCancelAndAfterItCritical() throws InterruptedException {
        BaseInstructionActivity activity = walkTo(InstructionStep.DIP_BUTTON);
        // Before dipping, cancel shows the plain CANCEL error.
        activity.findViewById(R.id.chat_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AnalysisError.CANCEL, activity.errorDisplay.shown);

        // the user goes on with the test, and dips
        CameraScanTest.press(activity, DialogInterface.BUTTON_NEGATIVE);
        // After continuing, the dip button is still the last row, so this tap dips.
        tapTheButton(activity);
        activity.findViewById(R.id.chat_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AnalysisError.CANCEL_CRITICAL, activity.errorDisplay.shown);
        // continuing the test resumes the flow with the timer still running
        CameraScanTest.press(activity, DialogInterface.BUTTON_NEGATIVE);
        // Continuing clears the saved error and leaves the timer running.
        assertEquals(null, activity.presenter.savedError);
        assertTrue(activity.presenter.timerController.isRunning());
    }

    @Test
    public void timeoutEndsTheExamAndLeadsToTroubleshooting() throws InterruptedException {
        OrderCache orders = AppHolder.appComponent.orderCacheProvider.get();
        orders.setOrderId("A1");
        BaseInstructionActivity activity = dipped();
        // The exam id seen by a camera screen now is kept to compare with the new kit's exam.
        String exam = Robolectric.buildActivity(CameraActivity.class).setup().get().presenter.examId;
        // After 120 s without a scan the exam times out: the error shows, the order status is
        // CLIENT_TIMEOUT and the preferences are marked expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(AnalysisError.TIMEOUT, activity.errorDisplay.shown);
        assertEquals(OrderSession.OrderStatus.CLIENT_TIMEOUT, orders.currentOrder.getStatus());
        assertTrue(AppHolder.appComponent.preferencesProvider.get().isExpired());

        Intent next = CameraScanTest.press(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseTroubleshootingActivity.class.getName(), next.getComponent().getClassName());
        // The troubleshooting screen starts at stage 0; -1 is only the default if the extra is
        // missing.
        assertEquals(0, next.getIntExtra(BaseTroubleshootingActivity.EXTRA_STAGE, -1));

        // without a second kit troubleshooting ends at its exit; the new kit's instructions start afresh
        BaseTroubleshootingActivity troubleshooting = Robolectric.buildActivity(BaseTroubleshootingActivity.class, next).setup().get();
        TroubleshootingChatTest.answer(troubleshooting, 5);
        TroubleshootingChatTest.answer(troubleshooting, 17);
        TroubleshootingChatTest.answer(troubleshooting, 26);
        // After these three answers the troubleshooting screen is finishing.
        assertTrue(troubleshooting.isFinishing());
        // the new kit's dip, from the first step again, is scanned as a new exam
        BaseInstructionActivity again = dipped();
        assertEquals(null, again.errorDisplay.shown);
        // A camera screen now sees an exam id different from the timed-out one.
        assertNotEquals(exam, Robolectric.buildActivity(CameraActivity.class).setup().get().presenter.examId);
    }

    @Test
    public void soundSettingSetsTheVolumeOfTheStepSounds() throws InterruptedException {
        PreferencesStore preferences = AppHolder.appComponent.preferencesProvider.get();
        // No sound setting is stored before the instructions start.
        assertFalse(preferences.sharedPreferences.contains("Sound"));
        BaseInstructionActivity activity = walkTo(InstructionStep.PREP_BUTTON);
        CheckBox sound = activity.findViewById(R.id.chat_sound);
        // Walking to the prep button has stored sound as on, and the checkbox shows it.
        assertTrue(preferences.sharedPreferences.getBoolean("Sound", false));
        assertTrue(sound.isChecked());

        // Unchecking turns sound off in the preferences.
        sound.performClick();
        assertFalse(preferences.isSoundEnabled());
        // replaying the video step (row 3) plays its sound muted
        row(activity, 3).performClick();
        MediaPlayer player = AppHolder.appComponent.audioPlayerProvider.get().mediaPlayer;
        // The exact zero volume (delta 0) shows the replayed sound is muted, and it is the prep
        // step's sound.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(R.raw.step_prep, AppHolder.appComponent.audioPlayerProvider.get().resourceId);
    }
}
