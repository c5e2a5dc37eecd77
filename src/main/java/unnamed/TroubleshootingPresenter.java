/*
 * Troubleshooting flow that walks the user through numbered stages and appends ranges of
 * TroubleshootingText messages to items. advanceFlow resets state and then acts on the current
 * stage. Some stages hand off to ChatUtils to exit or continue the test; others add a message
 * range, move to the next stage and schedule the next step, and some of these also report another
 * kit. onCancelClick logs a cancel event labelled by stage group and finishes with CANCEL when a
 * view is attached.
 */
package unnamed;

import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.util.Arrays;
import java.util.List;

public class TroubleshootingPresenter extends TroubleshootingFlow
{
    /**
     * The enum's values in declaration order. advanceFlow's subList ranges index into this list, so
     * reordering or inserting constants shifts every range.
     */
    public static final List<TroubleshootingText> messages;
    /**
     * Read once in the constructor, so later preference changes do not alter the stage-0 branch.
     */
    public boolean multipleKitsEnabled;

    static {
        messages = Arrays.asList(TroubleshootingText.values());
    }

    public TroubleshootingPresenter(final InstructionTracker instructionTracker, final PreferencesStore preferencesStore, final AudioPlayer audioPlayer, final AnalyticsLogger analyticsLogger, final JsonFileStore jsonFileStore, final OrderCache orderCache) {
        super(instructionTracker, preferencesStore, audioPlayer, analyticsLogger, jsonFileStore, orderCache);
        // Read once at construction; advanceFlow uses this value.
        this.multipleKitsEnabled = preferencesStore.isMultipleKitsEnabled();
    }

    @Override
    public void onCancelClick() {
        // Stages 9-10, 0-1 and 4-5 each log a cancel with their own label; any other stage logs
        // nothing but still finishes.
        switch (this.getStage()) {
            case 9:
            case 10: {
               analytics.logEvent(true, AnalyticsEvent.CANCEL,"TroubleShooting - Algo General");
               break;
            }
            case 0:
            case 1: {
                analytics.logEvent(true,AnalyticsEvent.CANCEL, "TroubleShooting - 2 minutes");
                break;
            }
            case 4:
            case 5: {
                analytics.logEvent(true,AnalyticsEvent.CANCEL, "TroubleShooting - Dry Stick");
                break;
            }
        }
        if (this.view != null) {
            this.finish(AnalysisError.CANCEL);
        }
    }

    @Override
    public void advanceFlow() {
        this.resetState();
        // Stage map: 0 goes to 1 or 2, 1 to 3, 5 to 8, 6 to 7, 10 to 13 and 11 to 12. Stages 3, 8
        // and 13 exit the test and 2, 7 and 12 continue it. Any other stage does nothing after the
        // reset.
        switch (this.getStage()) {
            default: {
                break;
            }
            case 13:
            case 8:
            case 3: {
                if (this.view != null) {
                    // The view is cast to BaseTroubleshootingActivity, so the view must be one for
                    // this call.
                    ChatUtils.exitTest((BaseTroubleshootingActivity) this.view);
                    break;
                }
                break;
            }
            case 12:
            case 7:
            case 2: {
                if (this.view != null) {
                    ChatUtils.continueTest((BaseTroubleshootingActivity) this.view);
                    break;
                }
                break;
            }
            case 10: {
                // subList's end is exclusive, so 56 to 65 adds the nine messages at indices 56-64.
                this.items.addAll(TroubleshootingPresenter.messages.subList(56, 65));
                this.setStage(13);
                this.scheduleNextStep(false);
                this.reportAnotherKit();
                break;
            }
            case 11: {
                this.items.addAll(TroubleshootingPresenter.messages.subList(43, 48));
                this.setStage(12);
                this.scheduleNextStep(false);
                break;
            }
            case 6: {
                this.items.addAll(TroubleshootingPresenter.messages.subList(76, 81));
                this.setStage(7);
                this.scheduleNextStep(false);
                break;
            }
            case 5: {
                this.items.addAll(TroubleshootingPresenter.messages.subList(89, 98));
                this.setStage(8);
                this.scheduleNextStep(false);
                this.reportAnotherKit();
                break;
            }
            case 0: {
                // Enabled adds five messages (6-10) and goes to stage 2, which continues the test
                // on the next advance. Otherwise seven messages (11-17) are added and the flow
                // goes to stage 1.
                if (this.multipleKitsEnabled) {
                    this.items.addAll(TroubleshootingPresenter.messages.subList(6, 11));
                    this.setStage(2);
                    this.scheduleNextStep(false);
                }
                else {
                    this.items.addAll(TroubleshootingPresenter.messages.subList(11, 18));
                    this.setStage(1);
                    this.scheduleNextStep(false);
                }
                // Logged on both branches.
                analytics.logEvent(false, AnalyticsEvent.TROUBLESHOOTING_STICK_WAS_USED);
                break;
            }
            case 1: {
                // Nine messages (18-26); the next advance from stage 3 exits the test.
                this.items.addAll(TroubleshootingPresenter.messages.subList(18, 27));
                this.setStage(3);
                this.scheduleNextStep(false);
                this.reportAnotherKit();
                break;
            }
        }
    }
}
