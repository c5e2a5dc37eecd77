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
        this.messages = new ArrayList<>(TroubleshootingPresenter.messages.size());
    }

    public void reportAnotherKit() {
        analytics.track(false, AnalyticsEvent.TROUBLESHOOTING_HAS_ANOTHER_KIT);
        kitSwitchSink.updateStatus(OrderDetails.OrderStatus.CLIENT_NEW_KIT);
    }

    /**
     * No-op without a view or executor, or at the last message. noDelay uses a fixed 350 ms;
     * otherwise the delay comes from delayCalculator.
     */
    public void scheduleNextStep(boolean noDelay) {
        if (view == null || executor == null || currentIndex >= messages.size() - 1) {
            return;
        }
        // The index advances at scheduling time, not display time, so a second call before the
        // task runs skips ahead again.
        final TroubleshootingMessage cm = messages.get(++currentIndex);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                TroubleshootingFlow flow = TroubleshootingFlow.this;
                view current = flow.view;
                // The view is checked again when the task runs, since it may have been detached
                // meanwhile.
                if (current != null) {
                    // Messages from index 4 onward count as the final block.
                    boolean isFinalScheduledMessageBlock = flow.currentIndex >= 4;
                    BaseTroubleshootingActivity activity = (BaseTroubleshootingActivity) current;
                    activity.runOnUiThread(new ShowMessageTask(activity, isFinalScheduledMessageBlock, cm));

                    if (cm.getFollowUp() != 0) {
                        // The follow-up is scheduled 350 ms after the message is posted.
                        flow.executor.schedule(new ShowFollowUpTask(flow, cm), 350L, TimeUnit.MILLISECONDS);
                    }

                    // Steps that need no answer advance on their own
                    if (cm.getAnswerCount() == 0 && !cm.awaitsInput()) {
                        TroubleshootingFlow.this.scheduleNextStep(false);
                    }
                }
            }
        };

        long delayMillis = noDelay ? 350L : delayCalculator.delayFor(cm);
        executor.schedule(r, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public BasePresenter.Screen getScreen() {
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
            // Precondition: messages is non-empty and currentIndex is within it.
            if (messages.get(currentIndex).getAnswerCount() == 0 && !messages.get(currentIndex).awaitsInput()) {
                scheduleNextStep(currentIndex != 0);
            }
        } else {
            cancelTasks();
            player.stop();
        }
    }

    public abstract void startFlow();

    public abstract void stopFlow();

    public interface view extends BasePresenter.Screen {}
}
