/*
 * Drives the analysis progress screen. Stage items are revealed one at a time on a single-thread
 * scheduled executor, a shared CountdownTimer animates the progress rings, and the analysis
 * service reports session state through serviceListener. Two timer listeners act near the end of a
 * countdown: timerListener delivers a deferred finish or error once fewer than 10 seconds remain,
 * and finishListener completes the sending step. setView starts the executor and resumes the
 * current stage's timer, and clearing the view saves the seconds left and shuts down. Subclasses
 * supply onFinished and onStateChanged.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;


import com.airbnb.lottie.LottieAnimationView;

import io.healthy.core.exam.BaseService;
import io.healthy.dip.analysis.BaseAnalysisActivity;
import io.healthy.dip.view.ProgressRing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AnalysisProgressPresenter extends BasePresenter {

    /**
     * Stages in enum order, so a list index equals the ordinal. The items list is sized for twice
     * this count, and addProgressItem appends the stages from index 5 onward.
     */
    public static final List<AnalysisStage> ALL_STAGES = Arrays.asList(AnalysisStage.values());
    public final Handler mainHandler;
    public AnalysisView view;
    /**
     * Position in items of the sending progress item, used to find its adapter position. It is
     * reset to 0 once sending completes.
     */
    public int progressIndex;
    public DelayedItem progressItem;
    public boolean paused;
    public final ServiceListenerRegistry.Listener serviceListener = new ServiceListener() {
        @Override
        public void onStateChanged(String id, ServiceState newState) {
            // Events for other sessions are dropped, and once the session id has been cleared no
            // event matches.
            if (!id.equals(sessionHolder.getSessionId())) {
                return;
            }

            // While getStage returns 4, the stage in which onButtonPressed finishes the screen,
            // state events are ignored.
            if (AnalysisProgressPresenter.this.getStage() != 4) {
                // Ordinal 3 ends the analysis, ordinal 4 delivers a result
                switch (newState.ordinal()) {
                    case 3:
                        AnalysisProgressPresenter.this.finishOrDefer();
                        break;

                    case 4:
                        // With no view attached the result is dropped here. setAnalysisService
                        // replays the session state when a service is set.
                        if (view != null) {
                            AnalysisProgressPresenter.this.handleResult(AnalysisProgressPresenter.this.analysisService.getAlgoResult(sessionHolder.getSessionId()));
                        }
                        break;

                    default:
                        AnalysisProgressPresenter.this.onStateChanged(newState);
                }
            }
        }
    };
    /**
     * Seconds left on the countdown when the view was detached, where 0 means there is nothing to
     * resume. setView consumes this value and resets it to 0.
     */
    public int remainingSeconds;
    /**
     * elapsedRealtime at detach. In stage 3 it is used to subtract the time spent away from
     * remainingSeconds.
     */
    public long pausedAtMillis;
    /**
     * An error held back until the countdown is in its last 10 seconds (timerListener), or until
     * startProgressTimer runs after sending has ended.
     */
    public AnalysisError pendingError;
    public AnalysisService analysisService;
    /**
     * Set by finishOrDefer when the countdown is not in its last 10 seconds, so that timerListener
     * calls onFinished once fewer than 10 seconds remain.
     */
    public boolean finishPending;
    public boolean sendingEnded;
    /**
     * Checked by both finishListener callbacks: while true, the timer neither completes the
     * sending step nor raises an error.
     */
    public boolean stalled;
    /**
     * The first timeout with a network connection gives ERROR_SERVER_WARNING and sets this flag,
     * and any later one gives ERROR_SERVER_CANCEL.
     */
    public boolean serverWarned;
    /**
     * Listener for the sending countdown started by startCountdown. If onSendingEnded has run and 22
     * seconds or fewer remain, sending counts as done: the timer stops, the progress item plays
     * its completion animation and the item reveal continues. If the timer runs out instead, an
     * error is applied.
     */
    public final CountdownTimer.Listener finishListener = new CountdownTimer.Listener() {
        @Override
        public void onTick(int secondsUntilFinished) {
            if (secondsUntilFinished <= 22 && sendingEnded && !stalled) {
                // Removing the listener before cancelling keeps later ticks from running this
                // completion a second time.
                countdownTimer.removeListener(this);
                countdownTimer.cancel();
                stalled = false;

                if (progressItem != null) {
                    progressItem.inProgress = false;
                    playCompletionAnimation(StepPositions.toAdapterPosition(items, progressIndex));
                    analytics.logEvent(true, AnalyticsEvent.ORDER_SENDING_ENDED);
                }

                // Once progressItem is null, the stage 3 check in scheduleNextItem no longer
                // matches any item, so the 30 second countdown is not started again.
                progressItem = null;
                progressIndex = 0;
                AnalysisProgressPresenter.this.scheduleNextItem(false);
            }
        }

        @Override
        public void onTimeout() {
            if (stalled) {
                return;
            }

            // Without a network the error is ERROR_NETWORK and serverWarned is left unchanged, so
            // a later timeout with a network still gives the warning first.
            if (appUtils.isNetworkAvailable()) {
                if (serverWarned) {
                    AnalysisProgressPresenter.this.applyError(AnalysisError.ERROR_SERVER_CANCEL);
                } else {
                    serverWarned = true;
                    AnalysisProgressPresenter.this.applyError(AnalysisError.ERROR_SERVER_WARNING);
                }
            } else {
                AnalysisProgressPresenter.this.applyError(AnalysisError.ERROR_NETWORK);
            }
        }
    };
    public final CountdownTimer.Listener timerListener = new CountdownTimer.Listener() {

        @Override
        public void onTick(int secondsUntilFinished) {
            // A pending finish takes precedence over a pending error. The finish branch leaves the
            // timer running with this listener attached, while the error branch stops the timer
            // and cancels the animation of item 0.
            if (secondsUntilFinished < 10) {
                if (finishPending) {
                    finishPending = false;
                    onFinished();
                    analytics.logEvent(false, AnalyticsEvent.LOCAL_ALGO_DONE);

                } else if (pendingError != null) {
                    final AnalysisError error = pendingError;
                    countdownTimer.removeListener(this);
                    countdownTimer.cancel();
                    cancelItemAnimation(0);
                    applyError(error);
                    pendingError = null;
                }
            }
        }

        @Override
        public void onTimeout() {
            // At timeout the listener only detaches itself, so a finish or error that is still
            // pending stays set.
            countdownTimer.removeListener(this);
        }
    };
    public final AppUtils appUtils;
    public final OrderFlowTimer orderFlowTimer;
    public final CountdownTimer countdownTimer;
    public AnalysisState state = AnalysisStateIdle.INSTANCE;
    /** The analysed exam's session: the order that was current when the screen opened. */
    public final SessionHolder sessionHolder;

    public AnalysisProgressPresenter(InstructionTracker instructionTracker, AppUtils appUtils, PreferencesStore preferencesStore,
                              OrderFlowTimer orderFlowTimer, CountdownTimer countdownTimer,
                              AnalyticsLogger analytics, AudioPlayer audioPlayer,
                              JsonFileStore jsonFileStore,
                              OrderCache orderCache) {
        super(instructionTracker, preferencesStore, audioPlayer, analytics, jsonFileStore);
        this.appUtils = appUtils;
        this.orderFlowTimer = orderFlowTimer;
        this.countdownTimer = countdownTimer;
        // new Handler() binds to the Looper of the thread running the constructor, so the
        // presenter must be built on a thread that has one.
        this.mainHandler = new Handler();
        // The session id is captured once here, and clear() sets it to null with nothing in this
        // class setting it again.
        this.sessionHolder = new SessionHolder(preferencesStore.getCurrentOrderId());
        this.items = new ArrayList<>(2 * ALL_STAGES.size());
    }

    /**
     * Stops the running animation of the item at an adapter position, chosen by view-holder type.
     * If that item is off screen, no holder is found and nothing happens.
     */
    public final void cancelItemAnimation(int position) {
        if (this.view != null) {
            ChatViewHolder vh = (ChatViewHolder) ((BaseAnalysisActivity) this.view).recyclerView.findViewHolderForAdapterPosition(position);
            if (vh instanceof ProgressRingViewHolder) {
                android.view.View itemView = vh.itemView;
                ((ProgressRing) itemView.findViewById(R.id.progress_ring)).animator.cancel();
            } else if (vh instanceof LottieViewHolder) {
                android.view.View itemView = vh.itemView;
                ((LottieAnimationView) itemView.findViewById(R.id.progressLottie)).cancelAnimation();
            }
        }
    }

    @Override
    public BasePresenter.View getView() {
        return view;
    }

    /**
     * Appends the sending progress item and then the stages from ordinal 5 to the end, and records
     * where the progress item landed. For example, with 3 items already in the list, progressIndex
     * becomes 3.
     */
    public void addProgressItem() {
        progressItem = new DelayedItem(AnalysisStage.SENDING_PROGRESS);
        progressIndex = this.items.size();
        this.items.add(progressItem);
        this.items.addAll(ALL_STAGES.subList(5, ALL_STAGES.size()));
    }

    /**
     * Plays the finish animation of the item at an adapter position and marks its adapter item as
     * no longer animating. A progress ring fills from its current progress to 1 over 350 ms, then
     * shrinks to 0.9 scale while the check icon fades in over the next 350 ms. A Lottie item stops
     * repeating, has its frame range set from markers and gets a LottieAnimationListener.
     */
    public final void playCompletionAnimation(int position) {
        if (this.view != null) {
            BaseAnalysisActivity activity = (BaseAnalysisActivity) this.view;
            ChatItemAdapter adapter = activity.adapter;
            ChatViewHolder vh = (ChatViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
            if (vh instanceof ProgressRingViewHolder) {
                adapter.items.get(position).animating = false;

                ProgressRing progressRing = vh.itemView.findViewById(R.id.progress_ring);
                progressRing.resetAnimator();
                progressRing.animator.setFloatValues(progressRing.progress, 1f);
                progressRing.animator.setDuration(350);
                progressRing.postDelayed(new RingResetRunnable(progressRing), 350);
                progressRing.animator.start();
                progressRing.animate().scaleX(0.9f).scaleY(0.9f)
                        .setDuration(350).setStartDelay(350).start();

                ImageView checkIconView = vh.itemView.findViewById(R.id.check_icon);
                checkIconView.setVisibility(android.view.View.VISIBLE);
                checkIconView.setAlpha(0f);
                checkIconView.animate().alpha(1f).setDuration(350)
                        .setStartDelay(350).start();
            } else if (vh instanceof LottieViewHolder) {
                adapter.items.get(position).animating = false;
                LottieAnimationView lottie = vh.itemView.findViewById(R.id.progressLottie);
                lottie.setRepeatCount(0);
                lottie.setMinAndMaxFrame("2");
                lottie.setMaxFrame("3");
                lottie.addAnimatorListener(new LottieAnimationListener(lottie));
            }
        }
    }

    public abstract void onFinished();

    public abstract void onStateChanged(ServiceState newState);

    /**
     * Stops tracking, and when asked and the service still has a state for the session, cancels
     * that session on the service. It then clears the session id, calls shutdown and cancels the
     * order-flow timer. Without a service the session id is kept.
     */
    public void cancelAnalysis(boolean cancelOnServer) {
        tracker.stop();
        if (analysisService != null) {
            if (cancelOnServer && sessionHolder.getSessionId() != null
                    && analysisService.getOrderState(sessionHolder.getSessionId()) != null) {
                // Cancel the running session directly on the service and let it continue with its queue
                String sessionId = sessionHolder.getSessionId();
                BaseService service = analysisService.service;
                AnalysisSession session = service.sessions.get(sessionId);
                // Only a STARTED session sets the service's shared cancelled flag, but every
                // session is marked CANCELED and has its upload cancelled by its id.
                if (session.state == ServiceState.STARTED) {
                    service.status.cancelled = true;
                }
                String uploadId = session.id;
                session.state = ServiceState.CANCELED;
                service.uploader.cancel(uploadId);
                // ensureExecutor is called before each execute, and the cancel task is queued
                // ahead of the task that processes the queue.
                service.ensureExecutor();
                service.execute(new CancelSessionTask(service, session));
                service.ensureExecutor();
                service.execute(new ProcessQueueTask(service));
            }

            sessionHolder.clear();
        }

        shutdown();
        orderFlowTimer.timer.cancel();
    }

    /**
     * The button's meaning depends on the stage: stage 0 cancels with CANCEL_CRITICAL, stage 3
     * cancels with CANCEL, and stage 4 cancels the session on the server and closes the activity.
     * Any other stage ignores the press.
     */
    public void onButtonPressed() {
        if (this.view == null) {
            return;
        }

        switch (this.getStage()) {
            case 0:
                analytics.logEvent(true, AnalyticsEvent.CANCEL, "Analyze After Dipping");
                applyError(AnalysisError.CANCEL_CRITICAL);
                break;

            case 3:
                analytics.logEvent(true, AnalyticsEvent.CANCEL, "Analyze After ID");
                applyError(AnalysisError.CANCEL);
                break;

            case 4:
                analytics.logEvent(true, AnalyticsEvent.CONCLUSION_BUTTON_FINISH, Boolean.TRUE);
                this.cancelAnalysis(true);
                AnalysisView currentView = this.view;
                if (currentView != null) {
                    BaseAnalysisActivity activity = (BaseAnalysisActivity) currentView;
                    activity.finish();
                }

                break;
        }
    }

    /**
     * Advances currentStep and schedules the next item after 350 ms on the first show, or after
     * the item's own delay otherwise. An item with no button that is not interactive chains
     * straight into the next call, so a run of such items plays one after another, and an item
     * with a button or input stops the chain. Does nothing after the last item, or without a view
     * or an executor.
     */
    public final void scheduleNextItem(boolean withInitialDelay) {
        if (this.view != null && this.executor != null) {
            if (this.currentStep < this.items.size() - 1) {
                // currentStep is incremented at scheduling, so a second call made before this task
                // runs schedules the item after it.
                final ChatItemType item = this.items.get(++this.currentStep);
                this.executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Stage 5 stops the reveal, including tasks that were already scheduled.
                        if (AnalysisProgressPresenter.this.view != null && AnalysisProgressPresenter.this.getStage() != 5) {
                            BaseAnalysisActivity activity = (BaseAnalysisActivity) AnalysisProgressPresenter.this.view;
                            // currentStep is read when the task runs, after it was incremented at
                            // scheduling.
                            activity.runOnUiThread(new ShowItemRunnable(activity, AnalysisProgressPresenter.this.currentStep > 2, item));
                            if (item.getFollowUp() != 0) {
                                AnalysisProgressPresenter.this.executor.schedule(new FollowUpRunnable(AnalysisProgressPresenter.this, item), 350L, TimeUnit.MILLISECONDS);
                            }
                            if (item.getButtonText() == 0 && !item.isInteractive()) {
                                AnalysisProgressPresenter.this.scheduleNextItem(false);
                            }

                            // Reaching the progress item in stage 3 starts the 30 second sending
                            // countdown, posted to mainHandler's thread because this task runs on
                            // the executor thread.
                            if (AnalysisProgressPresenter.this.getStage() == 3 && item == AnalysisProgressPresenter.this.progressItem) {
                                AnalysisProgressPresenter.this.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        AnalysisProgressPresenter.this.startProgressTimer(-1.0F, 30000L);
                                    }
                                });
                            }

                        }
                    }
                }, withInitialDelay ? 350L : AdapterNotifier.getDelay(item), TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Maps a failed result to a boundary error and clears the session. The error is shown at once
     * when the countdown is running with fewer than 10 seconds left, and otherwise it is stored in
     * pendingError. For example, 25 seconds left defers the error and 7 seconds left applies it at
     * once.
     */
    public final void handleResult(AnalysisResult result) {
        AnalysisError boundaryError;
        if (result != null) {
            // The result's ordinal selects the boundary error shown to the user
            switch (result.ordinal()) {
                case 7:
                    boundaryError = AnalysisError.BOUNDARY_COLOR;
                    break;

                case 8:
                    boundaryError = AnalysisError.BOUNDARY_NORMALIZER;
                    break;

                case 10:
                    boundaryError = AnalysisError.BOUNDARY_STICK;
                    break;

                case 11:
                    boundaryError = AnalysisError.BOUNDARY_SHADOW;
                    break;

                case 12:
                    boundaryError = AnalysisError.BOUNDARY_FOCUS;
                    break;

                case 13:
                    boundaryError = AnalysisError.BOUNDARY_REFLECTION;
                    break;

                default:
                    boundaryError = AnalysisError.BOUNDARY_UNKNOWN;
            }
        } else {
            boundaryError = AnalysisError.BOUNDARY_UNKNOWN;
        }

        // The order is cleared before the session id so that clearOrder still receives the id.
        analysisService.clearOrder(sessionHolder.getSessionId());
        sessionHolder.clear();
        if (this.countdownTimer.isRunning() && this.countdownTimer.secondsLeft < 10) {
            this.countdownTimer.removeListener(this.timerListener);
            this.countdownTimer.cancel();
            this.cancelItemAnimation(0);
            this.applyError(boundaryError);
        } else {
            this.pendingError = boundaryError;
        }
    }

    /**
     * Cancels the order-flow timer, then finishes at once if the countdown is running in its last
     * 10 seconds, and otherwise sets finishPending for timerListener. A countdown that is not
     * running also defers the finish.
     */
    public final void finishOrDefer() {
        this.orderFlowTimer.timer.cancel();
        if (this.countdownTimer.isRunning() && this.countdownTimer.secondsLeft < 10) {
            onFinished();
        } else {
            this.finishPending = true;
        }
    }

    /**
     * Marks sending as ended and detaches from the service. finishListener then completes the step
     * at its next tick with 22 seconds or fewer left.
     */
    public void onSendingEnded() {
        this.sendingEnded = true;
        // analysisService must already be set when this runs.
        this.analysisService.removeListener(this.serviceListener);
        this.analysisService.clearOrder(sessionHolder.getSessionId());
        this.sessionHolder.clear();
    }

    /**
     * A null argument unregisters from the previous service. A non-null service is registered,
     * then the current session state is replayed so earlier progress is not missed. Ordinals 0 to
     * 2 need nothing. A later state with no result, a passed result or a resolved session reports
     * the state, and also finishes when currentStep is at most 1. A failed, unresolved result
     * goes to handleResult.
     */
    public void setAnalysisService(final AnalysisService analysisService) {
        if (analysisService != null) {
            this.analysisService = analysisService;
            analysisService.addListener(this.serviceListener);
            // The listener stays registered even without a session id; there is only no state to
            // replay.
            if (sessionHolder.getSessionId() == null) {
                return;
            }

            ServiceState state = this.analysisService.getOrderState(sessionHolder.getSessionId());
            if (state != null) {
                switch (state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        return;

                    default:
                        AnalysisResult result = this.analysisService.getAlgoResult(sessionHolder.getSessionId());
                        if (result == null || result.success || this.analysisService.isProcessed(sessionHolder.getSessionId())) {
                            this.orderFlowTimer.timer.cancel();
                            if (this.currentStep <= 1) {
                                this.finishOrDefer();
                            }

                            this.onStateChanged(state);
                            return;
                        }

                        this.handleResult(result);
                        return;
                }
            }
        } else if (this.analysisService != null) {
            this.analysisService.removeListener(this.serviceListener);
            this.analysisService = null;
        }
    }

    /**
     * Attaching a view creates a new single-thread scheduled executor and resumes the current
     * stage. A saved error is applied again, the countdown restarts from remainingSeconds or at
     * full length when the item has a timer, and the reveal continues when the current item waits
     * for no input. Detaching saves the seconds left and the detach time, stops the timer, then
     * calls shutdown and stops tracking.
     */
    public void setView(AnalysisView view) {
        this.view = view;
        if (view != null) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
            switch (this.getStage()) {
                case 0:
                    if (this.savedError != null) {
                        this.applyError(this.savedError);
                        return;
                    }

                    if (this.remainingSeconds > 0) {
                        // Stage 0 uses a 14 second countdown and does not subtract the time spent
                        // detached. For example, 6 seconds left gives 6000 ms and a starting
                        // progress of 1 - 6000/14000 ≈ 0.571.
                        long millisUntilFinished = this.remainingSeconds * 1000;
                        this.updateItemProgress(0, 1.0F - (float) millisUntilFinished / 14000.0F, millisUntilFinished);
                        this.countdownTimer.setDuration(millisUntilFinished);
                        this.countdownTimer.addListener(this.timerListener);
                        this.countdownTimer.start();
                        this.remainingSeconds = 0;
                    } else if (this.items.get(0).hasTimer()) {
                        this.updateItemProgress(0, -1.0F, 14000L);
                        this.countdownTimer.setDuration(14000L);
                        this.countdownTimer.addListener(this.timerListener);
                        this.countdownTimer.start();
                    }

                    if (this.items.get(this.currentStep).getButtonText() == 0 && !this.items.get(this.currentStep).isInteractive()) {
                        this.scheduleNextItem(true);
                    }
                    break;

                case 1:
                case 2:
                default:
                    break;

                case 3:
                    if (savedError != null) {
                        this.applyError(this.savedError);
                        return;
                    }
                    if (this.remainingSeconds > 0) {
                        // Time spent away is subtracted in whole seconds. For example, 20 seconds
                        // saved and 8.5 seconds away gives 8500/1000 = 8, leaving 12 seconds,
                        // 12000 ms and a starting progress of 1 - 12000/30000 = 0.6. At 0 or
                        // below, the countdown restarts with 5 seconds.
                        int remaining = (int) (this.remainingSeconds - (SystemClock.elapsedRealtime() - this.pausedAtMillis) / 1000L);
                        this.remainingSeconds = remaining;
                        long millisUntilFinished = remaining <= 0 ? 5000L : remaining * 1000;
                        this.startProgressTimer(1.0F - (float) millisUntilFinished / 30000.0F, millisUntilFinished);
                        this.remainingSeconds = 0;
                        this.pausedAtMillis = 0L;
                    } else if (this.items.get(this.currentStep).hasTimer()) {
                        this.startProgressTimer(-1.0F, 30000L);
                    }

                    if (this.items.get(this.currentStep).getButtonText() == 0 && !this.items.get(this.currentStep).isInteractive()) {
                        this.scheduleNextItem(true);
                    }
                    break;

                case 4:
                    if (this.items.get(this.currentStep).getButtonText() == 0 && !this.items.get(this.currentStep).isInteractive()) {
                        this.scheduleNextItem(true);
                    }
                    break;

                case 5:
                    if (this.savedError != null) {
                        this.applyError(this.savedError);
                    }
                    return;
            }

        } else {
            // Only a running timer saves state; otherwise remainingSeconds keeps its value.
            if (this.countdownTimer.isRunning()) {
                this.remainingSeconds = this.countdownTimer.secondsLeft;
                this.countdownTimer.cancel();
                this.countdownTimer.removeListener(this.timerListener);
                // Both listeners are removed because either one may be attached, depending on the
                // stage.
                this.countdownTimer.removeListener(this.finishListener);
                this.pausedAtMillis = SystemClock.elapsedRealtime();
            }

            this.shutdown();
            this.tracker.stop();
        }
    }

    /**
     * A visible progress ring receives the values directly, and otherwise they are stored on the
     * adapter item. An index outside the adapter's list is ignored.
     */
    public final void updateItemProgress(int itemIndex, float progress, long duration) {
        if (this.view != null) {
            BaseAnalysisActivity activity = (BaseAnalysisActivity) this.view;
            ChatViewHolder vh = (ChatViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(itemIndex);
            if (vh instanceof ProgressRingViewHolder) {
                ((ProgressRingViewHolder) vh).setProgress(progress, duration);
            } else {
                ChatItemAdapter adapter = activity.adapter;
                try {
                    adapter.items.get(itemIndex).progress = progress;
                    adapter.items.get(itemIndex).duration = duration;
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }

    /**
     * Updates the progress item's ring at its adapter position, then resets the shared timer, sets
     * its duration and its whole seconds (30000 ms gives 30), attaches finishListener and starts
     * it.
     */
    public final void startCountdown(float initialProgress, long duration) {
        this.updateItemProgress(StepPositions.toAdapterPosition(this.items, this.progressIndex), initialProgress, duration);
        this.countdownTimer.reset();
        this.countdownTimer.durationMillis = duration;
        this.countdownTimer.secondsLeft = (int) (duration / 1000L);
        this.countdownTimer.addListener(this.finishListener);
        this.countdownTimer.start();
    }

    /**
     * After onSendingEnded, a deferred error replaces the countdown and is consumed.
     */
    public final void startProgressTimer(float initialProgress, long duration) {
        if (this.sendingEnded) {
            AnalysisError pendingError = this.pendingError;
            if (pendingError != null) {
                this.applyError(pendingError);
                this.pendingError = null;
                return;
            }
        }

        this.startCountdown(initialProgress, duration);
    }

    /** Stops the countdown of the current item. */
    public void stopTimers() {
        this.countdownTimer.cancel();
    }

    public interface AnalysisView extends BasePresenter.View {
    }

    /**
     * One shared mutable slot for the session id, which clear() drops to null.
     */
    public static final class SessionHolder {
        private String sessionId;

        public SessionHolder(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void clear() {
            sessionId = null;
        }
    }
}
