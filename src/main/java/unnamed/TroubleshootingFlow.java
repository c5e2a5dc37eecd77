/*
 * Presenter base for a troubleshooting chat that reveals items one by one on a single-thread
 * scheduled executor. setView starts the sequence when a view attaches and tears it down when the
 * view detaches. scheduleNextStep advances currentStep and posts each item to the activity's UI
 * thread, and items that need no answer chain to the next step by themselves.
 */
package unnamed;

import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class TroubleshootingFlow extends BasePresenter {
    public TroubleshootingView view;
    public final OrderCache orderCache;

    public TroubleshootingFlow(InstructionTracker tracker, PreferencesStore preferences, AudioPlayer player, AnalyticsLogger analytics, JsonFileStore storage, OrderCache orderCache) {
        super(tracker, preferences, player, analytics, storage);
        this.orderCache = orderCache;
        // Only the capacity comes from the message count; the list itself starts empty.
        this.items = new ArrayList<>(TroubleshootingPresenter.messages.size());
    }

    public void reportAnotherKit() {
        analytics.logEvent(false, AnalyticsEvent.TROUBLESHOOTING_HAS_ANOTHER_KIT);
        orderCache.updateStatus(OrderSession.OrderStatus.CLIENT_NEW_KIT);
    }

    /**
     * No-op without a view or executor, or at the last message. noDelay uses a fixed 350 ms;
     * otherwise the delay comes from AdapterNotifier.getDelay.
     */
    public void scheduleNextStep(boolean noDelay) {
        if (view == null || executor == null || currentStep >= items.size() - 1) {
            return;
        }
        // currentStep moves now, not when the task runs; with 6 items and currentStep 4 it becomes
        // 5, and later calls return early.
        final ChatItemType message = items.get(++currentStep);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                TroubleshootingFlow flow = TroubleshootingFlow.this;
                TroubleshootingView current = flow.view;
                // The view is checked again because it may be cleared during the delay; it must be
                // a BaseTroubleshootingActivity.
                if (current != null) {
                    // Read at run time, so it reflects currentStep when the task runs, which can
                    // be past this message's step.
                    boolean isFinalScheduledMessageBlock = flow.currentStep >= 4;
                    BaseTroubleshootingActivity activity = (BaseTroubleshootingActivity) current;
                    activity.runOnUiThread(new ScrollToBottomRunnable(activity, isFinalScheduledMessageBlock, message));

                    // Follow-ups are scheduled 350 ms after the item is posted, on the same
                    // executor.
                    if (message.getFollowUp() != 0) {
                        flow.executor.schedule(new ShowFollowUpTask(flow, message), 350L, TimeUnit.MILLISECONDS);
                    }

                    // Steps that need no answer advance on their own
                    if (message.getButtonText() == 0 && !message.isInteractive()) {
                        TroubleshootingFlow.this.scheduleNextStep(false);
                    }
                }
            }
        };

        long delayMillis = noDelay ? 350L : AdapterNotifier.getDelay(message);
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public BasePresenter.View getView() {
        return view;
    }

    public void setView(TroubleshootingView view) {
        this.view = view;
        if (view != null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // Precondition: items is non-empty and currentStep is within it.
            if (items.get(currentStep).getButtonText() == 0 && !items.get(currentStep).isInteractive()) {
                // The check is on the current item, but scheduleNextStep shows the following one:
                // at step 0 it waits the message's own delay, at a later step 350 ms.
                scheduleNextStep(currentStep != 0);
            }
        } else {
            // Detaching calls shutdown and stops playback; any task still queued finds a null view
            // and does nothing.
            shutdown();
            player.stopPlayback();
        }
    }

    public abstract void onCancelClick();

    public abstract void advanceFlow();

    public interface TroubleshootingView extends BasePresenter.View {}
}
