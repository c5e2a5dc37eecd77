/*
 * Robolectric tests that drive BaseTroubleshootingActivity's chat. start opens the activity at a
 * stage passed as an Intent extra, and answer waits until the last adapter row shows the button
 * text of a given presenter message, then taps that button. The helpers come from ExamFlowTest,
 * and both tests use the app-wide AppHolder.appComponent. With the multipleKits preference set,
 * the flow reaches stage 2 and opens BaseInstructionActivity. With a cached order instead, it
 * passes stages 1 and 3, sets the order's status to CLIENT_NEW_KIT and opens EligibilityActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ExamFlowTest.lastRow;
import static unnamed.ExamFlowTest.waitFor;

import android.content.Intent;

import io.healthy.dip.instruction.BaseInstructionActivity;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import io.healthy.dip.eligibility.EligibilityActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TroubleshootingChatTest {
    private static BaseTroubleshootingActivity start(int stage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseTroubleshootingActivity.class)
                .putExtra(BaseTroubleshootingActivity.EXTRA_STAGE, stage);
        // setup runs the activity through create, start and resume, so the chat is live before the
        // first answer.
        return Robolectric.buildActivity(BaseTroubleshootingActivity.class, intent).setup().get();
    }

    /** Waits for the message block to end in its button (given by its message index), and answers it. */
    static void answer(BaseTroubleshootingActivity activity, int buttonIndex) throws InterruptedException {
        // The index points into the presenter's message list, and the button's string resource is
        // resolved so it can be compared with the row's text.
        String text = activity.getString(TroubleshootingPresenter.messages.get(buttonIndex).getButtonText());
        waitFor(() -> text.equals(lastRow(activity.adapter).text.toString()));
        ExamFlowTest.tapTheButton(activity);
    }

    @Test
    public void withASecondKitTheTestContinues() throws InterruptedException {
        // apply writes to disk later but updates the in-memory preferences at once, so the flag is
        // already set when the activity starts.
        AppHolder.appComponent.preferencesProvider.get().sharedPreferences.edit().putBoolean("multipleKits", true).apply();
        BaseTroubleshootingActivity activity = start(0);
        answer(activity, 5);
        // The same first answer leads to stage 2 here and to stage 1 in the test without a second
        // kit.
        assertEquals(2, activity.presenter.getStage());
        answer(activity, 10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseInstructionActivity.class.getName(), next.getComponent().getClassName());
        // Starting the instruction screen also finishes this activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutOneTheTestEndsAndTheOrderWaitsForANewKit() throws InterruptedException {
        OrderCache orders = AppHolder.appComponent.orderCacheProvider.get();
        // Sets the order that the status assertion below reads back.
        orders.setOrderId("A1");
        BaseTroubleshootingActivity activity = start(0);
        answer(activity, 5);
        assertEquals(1, activity.presenter.getStage());
        answer(activity, 17);
        assertEquals(3, activity.presenter.getStage());
        // The order's status changes during the chat, before the last answer is given.
        assertEquals(OrderSession.OrderStatus.CLIENT_NEW_KIT, orders.currentOrder.getStatus());
        answer(activity, 26);
        assertEquals(EligibilityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
