/*
 * Drives a timed exam walkthrough: instruction items are revealed one by one on a single-thread
 * scheduled executor, and the videos tied to steps play through the player. A 120-second flow
 * timer and a 55-second countdown push the flow forward or end it. attach creates the executor and
 * resumes from currentStep, and a null view shuts it down. advance schedules each next item and
 * chains itself through passive items. getVisibleItems realigns currentStep with a running timer,
 * and the cancel and timeout paths end the run with an AnalysisError. The view is cast to
 * BaseInstructionActivity wherever the UI is touched.
 */
package unnamed;

import android.content.Intent;
import android.content.ServiceConnection;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.exam.ExamService;
import io.healthy.dip.instruction.BaseInstructionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class ExamPresenter extends BasePresenter {
    /**
     * Every InstructionStep constant in declaration order; here only its size is used, as the
     * starting capacity of items.
     */
    public static final List<InstructionStep> ALL_INSTRUCTIONS = Arrays.asList(InstructionStep.values());
    public final OrderCache repository;
    public final AppUtils appUtils;
    public final OrderFlowTimer timerController;
    public final CountdownTimer countdownTimer;
    public ExamView view;
    /**
     * Index into items of the item whose video was last started; isVideoPlaying and onRowAttached
     * read it.
     */
    public int videoIndex;
    /**
     * Adapter position of that same item, which is converted through StepPositions and so can
     * differ from the items index.
     */
    public int videoPosition;

    public AnalysisService examService;

    /**
     * When the exam service finishes, it is unbound and stopped only if the activity still marks
     * it as bound, and the flag is cleared so a repeat callback does nothing.
     */
    public final ServiceListenerRegistry.Listener examServiceListener = new ServiceListener() {
        @Override
        public void onFinished() {
            ExamView currentView = ExamPresenter.this.view;
            if (currentView != null) {
                BaseInstructionActivity activity = (BaseInstructionActivity) currentView;
                ServiceConnection connection = activity.serviceConnection;
                if (activity.isServiceBound) {
                    activity.unbindService(connection);
                    activity.stopService(new Intent(activity, ExamService.class));
                    activity.isServiceBound = false;
                }
            }
        }
    };

    public final OrderFlowTimer.Listener timerListener = new OrderFlowTimer.Listener() {
        @Override
        public void onTick(int secondsLeft) {
            // Seconds elapsed of a 120-second run. For example, 67 left gives 53, which is one of
            // the advance points.
            int time = 120 - secondsLeft;
            // In the first 60 seconds only six exact seconds advance, from 61 to 74 nothing
            // happens, and from 75 on every tick advances until the last item is current; for
            // example, 40 left gives 80 and advances.
            if (time <= 60) {
                // advance at fixed points of the last minute
                if (time == 5 || time == 11 || time == 18 || time == 22 || time == 45 || time == 53) {
                    advance(false);
                }
            } else if (time >= 75) {
                if (currentStep < items.size() - 1) {
                    advance(false);
                }
            }
        }

        @Override
        public void onTimeout() {
            if (stepTask != null) {
                cancelStepTask();
            }
            player.stopPlayback();
            finish(AnalysisError.TIMEOUT);
        }
    };

    public final CountdownTimer.Listener countdownListener = new CountdownListenerAdapter() {
        @Override
        public void onTick(int remaining) {
            // A positive count updates the on-screen countdown; zero or below calls the
            // presenter's onTimeout, which sets stage 2 instead of ending the run.
            if (remaining > 0) {
                ExamView currentView = ExamPresenter.this.view;
                if (currentView != null) {
                    ((BaseInstructionActivity) currentView).showCountdown(remaining);
                }
            } else {
                ExamPresenter.this.onTimeout();
            }
        }
    };

    public ExamPresenter(OrderCache repository, InstructionTracker tracker, AppUtils appUtils, PreferencesStore preferences, OrderFlowTimer timerController, CountdownTimer countdownTimer, AnalyticsLogger analytics, AudioPlayer player, JsonFileStore storage) {
        super(tracker, preferences, player, analytics, storage);
        this.repository = repository;
        this.appUtils = appUtils;
        this.timerController = timerController;
        this.countdownTimer = countdownTimer;
        timerController.addListener(timerListener);
        countdownTimer.setListener(countdownListener);
        // With the flow timer running and time left, the countdown resumes from what remains (20
        // elapsed gives 35) and starts; otherwise it is only set to a full 55 seconds and not
        // started.
        if (timerController.isRunning() && getTimeLeft() > 0) {
            configureCountdown(getTimeLeft());
            countdownTimer.start();
        } else {
            configureCountdown(55);
        }
        // items starts empty here, and getVisibleItems counts back up to 14 places from its end.
        items = new ArrayList<>(ALL_INSTRUCTIONS.size());
    }

    @Override
    public List<ChatItemType> getVisibleItems() {
        if (timerController.isRunning()) {
            // resume at the step that matches the running timer
            int time = 120 - timerController.timer.secondsLeft;
            // Below 3 seconds elapsed the current step is kept. For example, 70 left gives 50,
            // which falls in the under-53 band and resumes four items from the end.
            if (time >= 3) {
                if (time < 5) {
                    currentStep = items.size() - 14;
                } else if (time < 11) {
                    currentStep = items.size() - 12;
                } else if (time < 18) {
                    currentStep = items.size() - 10;
                } else if (time < 22) {
                    currentStep = items.size() - 8;
                } else if (time < 45) {
                    currentStep = items.size() - 6;
                } else if (time < 53) {
                    currentStep = items.size() - 4;
                } else if (time < 75) {
                    // From 53 seconds elapsed onward, state 2 makes a cancel count as after dipping.
                    currentStep = items.size() - 2;
                    setStage(2);
                } else {
                    currentStep = items.size() - 1;
                    setStage(2);
                }
            }
        }
        return super.getVisibleItems();
    }

    @Override
    public BasePresenter.View getView() {
        return view;
    }

    public int getTimeLeft() {
        // Seconds left in a 55-second window, taken from the flow timer's elapsed count: 40
        // elapsed gives 15, and 60 gives -5, which the constructor treats as no time left.
        return 55 - timerController.timer.elapsedSeconds;
    }

    public void onCancelClick() {
        // Without an attached view the click is ignored.
        if (view == null) return;

        // Stage 1 decides by the current item, stage 2 always counts as after dipping, and stage 3
        // ends with a plain CANCEL and logs no event; any other stage does nothing.
        int state = getStage();
        switch (state) {
            case 1:
                ChatItemType currentItem = items.get(currentStep);
                // steps from ordinal 42 on come after dipping
                if (currentItem instanceof InstructionStep && ((InstructionStep) currentItem).ordinal() >= 42) {
                    analytics.logEvent(true, AnalyticsEvent.CANCEL, "After Dipping");
                    finish(AnalysisError.CANCEL_CRITICAL);
                } else {
                    analytics.logEvent(true, AnalyticsEvent.CANCEL, "Before Dipping");
                    finish(AnalysisError.CANCEL);
                }
                break;
            case 2:
                analytics.logEvent(true, AnalyticsEvent.CANCEL, "After Dipping");
                finish(AnalysisError.CANCEL_CRITICAL);
                break;
            case 3:
                finish(AnalysisError.CANCEL);
                break;
        }
    }

    public void onRowAttached(int position) {
        // Only while the player runs, and only when the attached row is the item whose video last
        // started, is the player's position copied into that adapter item and into its visible
        // holder.
        if (player.isPlaying()) {
            int itemIndex = StepPositions.toItemIndex(items, position);
            int current = videoIndex;
            if (itemIndex == current && items.get(current).getVideoRes() != 0 && view != null) {
                ExamView currentView = view;
                int adapterPosition = videoPosition;
                int playbackPosition = player.getPosition();
                BaseInstructionActivity activity = (BaseInstructionActivity) currentView;
                if (activity.recyclerView != null) {
                    ChatItemAdapter adapter = activity.adapter;
                    // The adapter item at videoPosition may be out of range; the exception is
                    // swallowed and the holder update still runs.
                    try {
                        adapter.items.get(adapterPosition).playbackPosition = playbackPosition;
                    } catch (IndexOutOfBoundsException e) {
                    }
                    RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(adapterPosition);
                    if (holder instanceof BotVideoViewHolder) {
                        ((BotVideoViewHolder) holder).setPlaybackPosition(playbackPosition);
                    }
                }
            }
        }
    }

    public void onItemSelected(int position) {
        // The click gives an adapter position, which is mapped back to an items index before
        // lookup.
        int index = StepPositions.toItemIndex(items, position);
        ChatItemType item = items.get(index);
        String reason = null;
        if (item.equals(InstructionStep.DIP2)) reason = "Dipping";
        else if (item.equals(InstructionStep.TIMER5)) reason = "Camera";
        // Only the dipping and camera steps log a replay event; other items with a video still
        // replay, with no event.
        if (reason != null) analytics.logEvent(false, AnalyticsEvent.VIDEO_REPLAY, reason);
        int videoRes = item.getVideoRes();
        // An item without a video changes nothing; one with a video becomes the current video and
        // restarts playback with the sound preference.
        if (videoRes != 0) {
            videoPosition = position;
            videoIndex = index;
            if (view != null) {
                player.stopPlayback();
                player.playResource(videoRes, preferences.isSoundEnabled());
            }
        }
    }

    public final void configureCountdown(int seconds) {
        // The running countdown is cancelled before its fields change; the duration is seconds
        // times 1000, so 55 gives 55000 ms.
        countdownTimer.cancel();
        countdownTimer.durationMillis = 1000L * seconds;
        countdownTimer.durationSeconds = seconds;
        countdownTimer.tickMillis = 916L;
        countdownTimer.delayMillis = 183L;
    }

    /**
     * Reads videoIndex, which the most recently played step sets.
     */
    public boolean isVideoPlaying() {
        // False whenever the last-started item has no video, even while the player is running.
        return items.get(videoIndex).getVideoRes() != 0 && player.isPlaying();
    }

    public void advance(boolean instant) {
        // Returns when there is no view or executor, or when the last item is already current,
        // which ends the chain at the end of the list.
        if (view == null || executor == null || currentStep >= items.size() - 1) return;

        // At the very start the first item's video is scheduled at once, because the increment
        // below moves past index 0.
        if (currentStep == 0) {
            scheduleStep(0, items.get(0), 0L);
        }
        // currentStep moves forward now on the calling thread, while the item is shown only after
        // the delay.
        ChatItemType nextStep = items.get(++currentStep);
        // Captured so the runnable shows and plays the step chosen now, even if currentStep has
        // moved before it runs.
        int stepIndex = currentStep;
        // An instant advance waits a fixed 350 ms; otherwise AdapterNotifier gives a delay per
        // step.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                ExamView currentView = view;
                if (currentView != null) {
                    BaseInstructionActivity activity = (BaseInstructionActivity) currentView;
                    activity.runOnUiThread(new ShowStepRunnable(activity, stepIndex == 2, nextStep));
                    // TIMER7 and TIMER_EXPIRY start their video even while another video plays;
                    // other steps with a video start only when isVideoPlaying is false.
                    if ((nextStep == InstructionStep.TIMER7 || nextStep == InstructionStep.TIMER_EXPIRY
                            || !isVideoPlaying()) && nextStep.getVideoRes() != 0) {
                        scheduleStep(stepIndex, nextStep, 350L);
                    }
                    // An item with no button text that is not interactive advances again at once,
                    // which chains the steps; the permission step instead schedules a
                    // DelegatingRunnable after 7.5 seconds.
                    if (nextStep.getButtonText() == 0 && !nextStep.isInteractive()) {
                        advance(false);
                    } else if (nextStep == InstructionStep.PERMISSION) {
                        executor.schedule(new DelegatingRunnable(ExamPresenter.this), 7500L, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }, instant ? 350L : AdapterNotifier.getDelay(nextStep), TimeUnit.MILLISECONDS);
    }

    /**
     * Updates videoPosition and videoIndex before playback, so frame and answer checks refer to
     * the step now playing.
     */
    public void scheduleStep(int index, ChatItemType step, long delay) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // The adapter position is derived from the items index, so it matches the
                    // positions that onRowAttached and onItemSelected receive.
                    videoPosition = StepPositions.toAdapterPosition(items, index);
                    videoIndex = index;
                    int videoRes = step.getVideoRes();
                    if (view != null) {
                        player.stopPlayback();
                        player.playResource(videoRes, preferences.isSoundEnabled());
                    }
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public final void requestCameraPermission() {
        ExamView currentView = view;
        if (currentView != null) {
            BaseInstructionActivity activity = (BaseInstructionActivity) currentView;
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 0);
            // Sets "Permission" to false after the request; attach reads it (default true)
            // together with the rationale check to choose between PERMISSION_SETTINGS and
            // PERMISSION_APPROVE.
            preferences.sharedPreferences.edit().putBoolean("Permission", false).apply();
        }
    }

    public void attach(ExamView view) {
        this.view = view;
        if (view != null) {
            int state = getStage();
            executor = Executors.newSingleThreadScheduledExecutor();
            // An expired session ends with TIMEOUT before any step is resumed.
            if (preferences.isExpired()) {
                finish(AnalysisError.TIMEOUT);
                return;
            }
            // Only stages 1 and 3 resume stepping; stage 2 attaches without advancing.
            if (state == 1 || state == 3) {
                if (items.get(currentStep) instanceof InstructionStep) {
                    InstructionStep step = (InstructionStep) items.get(currentStep);
                    // On re-attach at the permission step, a granted camera permission moves the
                    // flow on. Otherwise the run ends with PERMISSION_SETTINGS when the request
                    // was made before and no rationale is shown, and with PERMISSION_APPROVE in
                    // the other cases.
                    if (step == InstructionStep.PERMISSION) {
                        if (!appUtils.isCameraPermissionMissing()) {
                            advance(false);
                        } else {
                            boolean noMorePermissions = !preferences.sharedPreferences.getBoolean("Permission", true)
                                    && !((BaseInstructionActivity) this.view).shouldShowRequestPermissionRationale("android.permission.CAMERA");
                            if (noMorePermissions) {
                                finish(AnalysisError.PERMISSION_SETTINGS);
                            } else {
                                finish(AnalysisError.PERMISSION_APPROVE);
                            }
                        }
                        return;
                    }
                }
                // A passive current item resumes the chain; at step 0 it uses the per-step delay,
                // and later steps use the fixed 350 ms.
                if (items.get(currentStep).getButtonText() == 0 && !items.get(currentStep).isInteractive()) {
                    advance(currentStep != 0);
                }
            }
        } else {
            // Detaching calls shutdown and stops playback; scheduled runnables check view and do
            // nothing while it is null.
            shutdown();
            player.stopPlayback();
        }
    }

    public void onTimeout() {
        // Stage 2 makes a later cancel count as after dipping, and the countdown-finished UI runs
        // on the UI thread.
        setStage(2);
        ExamView currentView = view;
        if (currentView != null) {
            BaseInstructionActivity activity = (BaseInstructionActivity) currentView;
            activity.runOnUiThread(new CountdownFinishedRunnable(activity));
        }
    }

    public interface ExamView extends BasePresenter.View {
    }
}
