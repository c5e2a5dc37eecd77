package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.healthy.dip.chat.ChatScreenActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private ChatFragment fragment;

    private ChatFragment open() {
        ChatScreenActivity activity = Robolectric.buildActivity(ChatScreenActivity.class).setup().get();
        return fragment = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chat_container);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        layout();
    }

    private void layout() {
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 4000);
    }

    private RecyclerView.ViewHolder holder(int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Idles until a row shows the item with that id, and returns its holder. */
    private RecyclerView.ViewHolder waitFor(String id) {
        for (int i = 0; i < 200; i++) {
            idle(50);
            for (int p = 0; p < fragment.adapter.getItemCount(); p++) {
                if (fragment.adapter.getItems().get(p).getId().equals(id)) return holder(p);
            }
        }
        throw new AssertionError("not shown: " + id + " " + fragment.adapter.getItems());
    }

    @Test
    public void showsTheScriptWithItsHoldersAndGoesOnWhenTheUserAnswers() {
        open();
        // (running animations move Robolectric's clock on, so the delays are checked in ChatFlowTest)
        RecyclerView.ViewHolder hello = waitFor("hello");
        assertTrue(holder(0) instanceof ChatTextViewHolder);
        assertTrue(hello instanceof ProgressViewHolder);
        assertEquals("Hi! I will walk you through your test.", ((TextView) hello.itemView.findViewById(R.id.text)).getText().toString());
        assertTrue(waitFor("kit") instanceof ChatItemViewHolder);
        RecyclerView.ViewHolder buttons = waitFor("ready");
        assertTrue(buttons instanceof ButtonViewHolder);
        idle(5000);
        // the script waits at its buttons; the typing indicator shown there gives way to the answer
        assertEquals(5, fragment.adapter.getItemCount());
        fragment.showItem(new IndicatorItem("typing", null, null, null), true);
        // no idling while the dots run: their animation repeats as long as they are shown
        layout();
        assertTrue(holder(5) instanceof IndicatorViewHolder);

        ((ViewGroup) buttons.itemView).getChildAt(0).performClick();
        assertTrue(waitFor("reply_ready") instanceof UserBubbleViewHolder);
        assertEquals("reply_ready", fragment.adapter.getItems().get(5).getId());
        waitFor("name_question");
        assertEquals(View.VISIBLE, fragment.bottomView.getVisibility());
        ((EditText) fragment.getView().findViewById(R.id.chat_free_text)).setText("Ann");
        fragment.getView().findViewById(R.id.chat_send).performClick();
        assertEquals(View.GONE, fragment.bottomView.getVisibility());
        assertEquals("Ann", ((TextView) waitFor("name_reply").itemView.findViewById(R.id.text)).getText().toString());
        assertTrue(waitFor("start") instanceof ButtonViewHolder);
    }

    @Test
    public void theToolbarSoundItemTogglesTheSound() {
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
