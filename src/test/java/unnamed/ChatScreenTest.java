package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.healthy.dip.eligibility.EligibilityActivity;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat screen where the app hosts it: the eligibility screen's chat, for a stored order. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @ClassRule
    public static final BackendRule local = new BackendRule();
    private org.robolectric.android.controller.ActivityController<EligibilityActivity> screen;
    private EligibilityActivity activity;
    private ChatFragment fragment;

    private ChatFragment open() throws InterruptedException {
        AppHolder.appComponent.orderCacheProvider.get().setOrderId(local.backend.createOrder());
        screen = Robolectric.buildActivity(EligibilityActivity.class).setup();
        activity = screen.get();
        // the chat starts once the order's questions are in
        for (int i = 0; i < 300 && activity.chatFragment == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment = activity.chatFragment;
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 4000);
    }

    /** Idles until a row shows the item with that id, and returns its holder. */
    private RecyclerView.ViewHolder waitFor(String id) {
        for (int i = 0; i < 200; i++) {
            idle(50);
            for (int p = 0; p < fragment.adapter.getItemCount(); p++) {
                if (fragment.adapter.getItems().get(p).getId().equals(id)) return fragment.recyclerView.findViewHolderForAdapterPosition(p);
            }
        }
        throw new AssertionError("not shown: " + id + " " + fragment.adapter.getItems());
    }

    @Test
    public void showsTheScriptWithItsHoldersAndGoesOnWhenTheUserAnswers() throws InterruptedException {
        open();
        // (running animations move Robolectric's clock on, so the delays are checked in ChatFlowTest)
        // the typing indicator has given way to the bubble that follows it
        RecyclerView.ViewHolder hello = waitFor("hello");
        assertTrue(hello instanceof ProgressViewHolder);
        assertEquals("hello", fragment.adapter.getItems().get(0).getId());
        assertEquals("Hi! Before the test, a few questions to check that it suits you.",
                ((TextView) hello.itemView.findViewById(R.id.text)).getText().toString());
        RecyclerView.ViewHolder buttons = waitFor("letsGo");
        assertTrue(buttons instanceof ButtonViewHolder);
        idle(5000);
        // the script waits at its button; the tap hands its trigger to the screen
        assertEquals(2, fragment.adapter.getItemCount());
        ((ViewGroup) buttons.itemView).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.questionnaire).getVisibility());

        // leaving the screen releases the chat's player and its playback thread
        long players = players();
        screen.pause().stop().destroy();
        for (int i = 0; i < 100 && players() == players; i++) {
            Thread.sleep(10);
        }
        assertEquals(players - 1, players());
    }

    private static long players() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void theToolbarSoundItemTogglesTheSoundAndKeepsTheSetting() throws InterruptedException {
        open();
        MenuItem sound = fragment.toolbar.getMenu().findItem(R.id.action_sound);
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_sound, 0);
        assertFalse(fragment.getFlow().getState().isSoundOn);
        assertFalse(sound.isChecked());
        // the setting is kept: a chat opened later starts muted
        open();
        sound = fragment.toolbar.getMenu().findItem(R.id.action_sound);
        assertFalse(fragment.getFlow().getState().isSoundOn);
        assertFalse(sound.isChecked());
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_sound, 0);
        assertTrue(fragment.getFlow().getState().isSoundOn);
        assertTrue(sound.isChecked());
    }
}
