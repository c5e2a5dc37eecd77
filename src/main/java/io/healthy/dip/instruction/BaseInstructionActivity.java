/*
 * Runs the instruction chat and the timed exam. onCreate builds an InstructionFlowPresenter from
 * the app component, fills its items with either the short-flow offer or the full instructions,
 * and shows them. The presenter holds this screen as its view only between onResume and onPause,
 * and a saved error is shown again on return. Chat buttons, list rows and error-dialog buttons are
 * passed on to the presenter. onDipStarted binds ExamService, whose connection hands the service
 * to the presenter, and onDestroy unbinds it.
 */
package io.healthy.dip.instruction;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.base.ErrorDisplay;
import io.healthy.dip.chat.ChatActivity;
import io.healthy.dip.exam.ExamService;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.util.Collections;
import java.util.List;

import unnamed.AnalysisError;
import unnamed.AnalysisService;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.ChatItemAdapter;
import unnamed.ChatItem;
import unnamed.ChatItemType;
import unnamed.ChatMessageType;
import unnamed.ChatUtils;
import unnamed.CountdownTimer;
import unnamed.ExamPresenter;
import unnamed.InstructionFlowPresenter;
import unnamed.InstructionStep;
import unnamed.InstructionTracker;
import unnamed.OrderCache;
import unnamed.OrderFlowChecker;
import unnamed.R;

/**
 * The instructions and the timed exam: InstructionFlowPresenter shows the steps; the DIP button
 * starts the countdown to the scan, and the scan button opens the camera screen. A user who has
 * done the test before is offered the short flow.
 */
public class BaseInstructionActivity extends ChatActivity
        implements ExamPresenter.ExamView, ErrorDisplay.Listener, ChatItemAdapter.ChatAdapterListener {
    /**
     * Built in onCreate. Every callback below reads it, the service connection's included, so none
     * of them may run before onCreate.
     */
    public InstructionFlowPresenter presenter;
    /**
     * Holds bindService's result, so onDestroy unbinds only after a bind that succeeded;
     * unbindService on a connection that is not bound throws IllegalArgumentException.
     */
    public boolean isServiceBound;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is the service's LocalBinder, so the service object is reached directly
            // in this process. The presenter's listener is registered at once so that it hears the
            // exam's events.
            presenter.examService = ((AnalysisService.LocalBinder) service).getService();
            presenter.examService.addListener(presenter.examServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away unexpectedly; the presenter's reference
            // is dropped, but the binding itself stays until onDestroy.
            presenter.examService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl app = AppHolder.appComponent;
        OrderCache orderCache = app.orderCacheProvider.get();
        presenter = new InstructionFlowPresenter(orderCache, new InstructionTracker(), app.appUtilsProvider.get(),
                preferences, app.orderFlowTimerProvider.get(), new CountdownTimer(),
                app.analyticsLoggerProvider.get(), app.audioPlayerProvider.get(), app.jsonFileStoreProvider.get(),
                new OrderFlowChecker(app.appUtilsProvider.get(), preferences, orderCache));
        // With n steps in ALL_INSTRUCTIONS, the full flow takes indices 0 to n-6 and the offer
        // takes n-5 to n-3. For example, n = 20 gives 0..14 or 15..17. The last two steps go into
        // neither list here.
        List<InstructionStep> all = ExamPresenter.ALL_INSTRUCTIONS;
        // The offer is made only while the presenter's timer is not running, so a run already
        // timing keeps its full flow.
        if (!presenter.timerController.isRunning() && presenter.shortFlowChecker.isShortFlowEligible()) {
            // the offer of the short flow: its text and its button
            presenter.items.addAll(all.subList(all.size() - 5, all.size() - 2));
            // Stage 3 marks the offer; onChatButton checks it to replace the chat.
            presenter.setStage(3);
        } else {
            presenter.items.addAll(all.subList(0, all.size() - 5));
        }
        showItems(presenter.getVisibleItems(), this);
        // If the current step is already the timer's expiry, the scan button is added here as the
        // addStep override would add it. Calling super adds just that one row.
        if (presenter.items.get(presenter.currentStep) == InstructionStep.TIMER_EXPIRY) {
            super.addStep(false, InstructionStep.SCAN_BUTTON);
        }
        // a video row coming into view takes up the position its sound has reached
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // getChildAdapterPosition can be RecyclerView.NO_POSITION for a row whose position
                // is not yet known; it is passed on as is.
                presenter.onRowAttached(recyclerView.getChildAdapterPosition(view));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Also after the camera permission's answer, which comes between pause and resume. */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.attach(this);
        // The saved error is shown only if no dialog is up, so coming back from the permission
        // prompt or the settings does not stack a second one.
        if (presenter.savedError != null && errorDisplay.shown == null) {
            errorDisplay.show(this, presenter.savedError);
        }
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause keeps the presenter from updating a screen that is no
        // longer in front.
        presenter.attach(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        super.onDestroy();
    }

    @Override
    public void onChatButton(View button) {
        // The stage is read before advanceFlow, which may change it, so the check below acts on
        // the stage the button belonged to.
        int stage = presenter.getStage();
        presenter.advanceFlow();
        if (stage == 3) {
            // the short flow starts afresh from the user's choice
            ChatItem choice = createChatItem(InstructionStep.SHORT_INSTRUCTION_USER1);
            // Replaces the whole chat with one prompt row that carries the choice's id and text,
            // so the offer's rows leave the list.
            adapter = new ChatItemAdapter(Collections.singletonList(
                    new ChatItem(ChatMessageType.PROMPT, choice.id, choice.text)), 0, this);
            recyclerView.setAdapter(adapter);
        }
    }

    /** The hurry to scan keeps the scan button under it. */
    @Override
    public void addStep(boolean animate, ChatItemType step) {
        super.addStep(animate, step);
        if (step == InstructionStep.TIMER_EXPIRY) {
            super.addStep(false, InstructionStep.SCAN_BUTTON);
        }
    }

    @Override
    public void onCancelButton(View button) {
        presenter.onCancelClick();
    }

    /** The DIP button: the countdown to the scan shows and runs (from seconds of total). */
    public void startCountdown(float progress, int total, int seconds) {
        // The text is set before the timer starts, so the first value shows at once.
        showCountdown(seconds);
        presenter.countdownTimer.start();
    }

    /** Seconds left to the scan; 0 hides the countdown. */
    public void showCountdown(int seconds) {
        ((TextView) findViewById(R.id.chat_countdown)).setText(seconds > 0 ? String.valueOf(seconds) : "");
    }

    /** The stick is dipped: the exam service keeps the exam going until the scan ends it. */
    public void onDipStarted() {
        // BIND_AUTO_CREATE creates the service if it is not running, and the result is kept for
        // onDestroy.
        isServiceBound = bindService(new Intent(this, ExamService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onItemClicked(int itemId) {
        presenter.onItemSelected(itemId);
    }

    @Override
    public void onItemRetried(int itemId) {
        // A retry is handled exactly like a first selection.
        presenter.onItemSelected(itemId);
    }

    @Override
    public void onItemDismissed(int itemId) {
    }

    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        switch (error) {
            case CANCEL:
            case CANCEL_CRITICAL:
                // The first button leaves the test. The second clears savedError, so that onResume
                // does not show it again, and reattaches the presenter.
                if (firstButton) {
                    ChatUtils.exitTest(this);
                } else {
                    presenter.savedError = null;
                    presenter.attach(this);
                }
                break;
            case TIMEOUT:
                // Troubleshooting opens at stage 0, and finish keeps Back from returning to this
                // exam screen.
                startActivity(new Intent(this, BaseTroubleshootingActivity.class)
                        .putExtra(BaseTroubleshootingActivity.EXTRA_STAGE, 0));
                finish();
                break;
            case PERMISSION_APPROVE:
                // Cleared first, so the resume after the permission answer does not show the old
                // error again.
                presenter.savedError = null;
                presenter.requestCameraPermission();
                break;
            case PERMISSION_SETTINGS:
                presenter.savedError = null;
                // Opens the system's details page for this app, addressed by a package: URI built
                // from the app's package name.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
                break;
            default:
                break;
        }
    }
}
