package unnamed;

import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Plays troubleshooting messages in order on a single-thread scheduler while a view is attached.
 */
public abstract class TroubleshootingFlow extends BasePresenter {
    public view view;
    public final OrderCache kitSwitchSink;

    public TroubleshootingFlow(InstructionTracker breadcrumbTracker, PreferencesStore preferences, AudioPlayer talkingHead, AnalyticsLogger analytics, JsonFileStore serializer, OrderCache kitSwitchSink) {
        super(breadcrumbTracker, preferences, talkingHead, analytics, serializer);
        this.kitSwitchSink = kitSwitchSink;
        this.items = new ArrayList<>(TroubleshootingPresenter.messages.size());
    }

    public void reportAnotherKit() {
        analytics.logEvent(false, AnalyticsEvent.TROUBLESHOOTING_HAS_ANOTHER_KIT);
        kitSwitchSink.updateStatus(OrderSession.OrderStatus.CLIENT_NEW_KIT);
    }

    /**
     * No-op without a view or executor, or at the last message. noDelay uses a fixed 350 ms;
     * otherwise the delay comes from delayCalculator.
     */
    public void scheduleNextStep(boolean noDelay) {
        if (view == null || executor == null || currentStep >= items.size() - 1) {
            return;
        }
        // The index advances at scheduling time, not display time, so a second call before the
        // task runs skips ahead again.
        final ChatItemType cm = items.get(++currentStep);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                TroubleshootingFlow flow = TroubleshootingFlow.this;
                view current = flow.view;
                // The view is checked again when the task runs, since it may have been detached
                // meanwhile.
                if (current != null) {
                    // Messages from index 4 onward count as the final block.
                    boolean isFinalScheduledMessageBlock = flow.currentStep >= 4;
                    BaseTroubleshootingActivity activity = (BaseTroubleshootingActivity) current;
                    activity.runOnUiThread(new ScrollToBottomRunnable(activity, isFinalScheduledMessageBlock, cm));

                    if (cm.getFollowUp() != 0) {
                        // The follow-up is scheduled 350 ms after the message is posted.
                        flow.executor.schedule(new ShowFollowUpTask(flow, cm), 350L, TimeUnit.MILLISECONDS);
                    }

                    // Steps that need no answer advance on their own
                    if (cm.getButtonText() == 0 && !cm.isInteractive()) {
                        TroubleshootingFlow.this.scheduleNextStep(false);
                    }
                }
            }
        };

        long delayMillis = noDelay ? 350L : AdapterNotifier.getDelay(cm);
        executor.schedule(r, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public BasePresenter.View getView() {
        return view;
    }

    /**
     * Attaching creates a fresh executor. If the current message needs no answer, the flow resumes
     * at once past the first message and with a computed delay at it. Detaching cancels tasks and
     * stops audio.
     */
    public void setView(view view) {
        this.view = view;
        if (view != null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // Precondition: items is non-empty and currentStep is within it.
            if (items.get(currentStep).getButtonText() == 0 && !items.get(currentStep).isInteractive()) {
                scheduleNextStep(currentStep != 0);
            }
        } else {
            shutdown();
            player.stopPlayback();
        }
    }

    public abstract void startFlow();

    public abstract void stopFlow();

    public interface view extends BasePresenter.View {}
}
