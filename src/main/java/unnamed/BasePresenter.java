package unnamed;


import io.healthy.dip.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Base of the old-chat presenters: the steps shown so far, the step index, the stage, the
 * executor that schedules steps, and the error that ends a flow.
 */
public abstract class BasePresenter {
    /** The screen a presenter drives. */
    public interface View {
    }

    public final InstructionTracker tracker;
    public final PreferencesStore preferences;
    public final AudioPlayer player;
    public final AnalyticsLogger analytics;
    public final JsonFileStore storage;
    public List<ChatItemType> items = new ArrayList<>();
    /** Index in items of the last step scheduled. */
    public int currentStep;
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> stepTask;
    /** The error the flow ended with, shown again when a view attaches. */
    public AnalysisError savedError;
    private int stage = 1;

    public BasePresenter(InstructionTracker tracker, PreferencesStore preferences, AudioPlayer player, AnalyticsLogger analytics, JsonFileStore storage) {
        this.tracker = tracker;
        this.preferences = preferences;
        this.player = player;
        this.analytics = analytics;
        this.storage = storage;
    }

    public abstract View getView();

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /** The steps shown up to the current one, to fill a new list. */
    public List<ChatItemType> getVisibleItems() {
        return new ArrayList<>(items.subList(0, Math.min(currentStep + 1, items.size())));
    }

    /** Empties the flow to build it again from its first step. */
    public void resetFlow() {
        cancelStepTask();
        items.clear();
        currentStep = 0;
    }

    /** An answer came: the pending step and the sound of the last message stop. */
    public void resetState() {
        cancelStepTask();
        player.stopPlayback();
    }

    public void cancelStepTask() {
        if (stepTask != null) {
            stepTask.cancel(false);
            stepTask = null;
        }
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Ends the flow with the error: nothing more is scheduled or played, and the view shows it. */
    public void finish(AnalysisError error) {
        savedError = error;
        shutdown();
        player.stopPlayback();
        applyError(error);
    }

    public void applyError(final AnalysisError error) {
        View view = getView();
        if (view instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) view;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.errorDisplay.show(activity, error);
                }
            });
        }
    }
}
