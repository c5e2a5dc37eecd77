/*
 * Checks this package's RecyclerView helpers (PendingItemAnimator, BatchingListUpdateCallback and
 * LinearSmoothScroller) in a real RecyclerView under Robolectric. list builds a 480 by 500 pixel
 * list of 100-pixel rows inside an activity and lays it out once. settle repeats measure, layout
 * and main looper time so animations and scrolls can finish. Tests mutate the adapter's items
 * directly, notify the adapter, then lay out and settle before checking the final state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewCopiesTest {

    /**
     * Every row is a TextView fixed at 100 pixels, so a 500-pixel list shows five rows. Tests
     * change items directly and must then call the matching notify method.
     */
    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private RecyclerView list(Adapter adapter, int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        for (int i = 0; i < count; i++) {
            adapter.items.add("item " + i);
        }
        recyclerView.setAdapter(adapter);
        // The explicit measure and layout create the child views at once, without waiting for a
        // frame.
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(480, 500));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 500);
        return recyclerView;
    }

    private static void settle(RecyclerView recyclerView) {
        // 40 rounds of layout plus 100 ms of main looper time give 4 seconds for pending
        // animations or scrolling to run.
        for (int i = 0; i < 40; i++) {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            recyclerView.layout(0, 0, 480, 500);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void itemAnimatorRunsAddRemoveMoveAndChangeToTheirEnd() {
        Adapter adapter = new Adapter();
        RecyclerView recyclerView = list(adapter, 4);
        PendingItemAnimator animator = new PendingItemAnimator();
        recyclerView.setItemAnimator(animator);
        settle(recyclerView);

        // Starting from items 0 to 3, the insert gives [new, item 0, item 1, item 2, item 3], and
        // remove(3) then drops item 2.
        adapter.items.add(0, "new");
        adapter.notifyItemInserted(0);
        adapter.items.remove(3);
        adapter.notifyItemRemoved(3);
        // The move takes item 1 from position 2 to position 1, giving [new, item 1, item 0, item
        // 3]. Then position 0 is changed in place.
        adapter.items.add(1, adapter.items.remove(2));
        adapter.notifyItemMoved(2, 1);
        adapter.items.set(0, "changed");
        adapter.notifyItemChanged(0);
        // This layout pass hands all four notified changes to the animator, so it is running right
        // afterwards.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 500);
        assertTrue(animator.isRunning());

        boolean[] finished = {false};
        settle(recyclerView);
        // Called after settle, when nothing is animating, so the listener must be invoked
        // immediately.
        animator.isRunning(() -> finished[0] = true);
        assertFalse(animator.isRunning());
        assertTrue(finished[0]);
        // Four items remain, and each view must end at rest: alpha 1 and no vertical translation.
        assertEquals(4, recyclerView.getChildCount());
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            assertEquals(1f, recyclerView.getChildAt(i).getAlpha(), 0f);
            assertEquals(0f, recyclerView.getChildAt(i).getTranslationY(), 0f);
        }
    }

    @Test
    public void listUpdatesAreBatched() {
        List<String> calls = new ArrayList<>();
        ListUpdateCallback target = new ListUpdateCallback() {
            public void onInserted(int position, int count) { calls.add("insert " + position + "," + count); }
            public void onRemoved(int position, int count) { calls.add("remove " + position + "," + count); }
            public void onMoved(int from, int to) { calls.add("move " + from + "," + to); }
            public void onChanged(int position, int count, Object payload) { calls.add("change " + position + "," + count); }
        };
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(target);
        // The second insert starts at 8 = 5 + 3, right after the first range, so the two merge
        // into one insert of 5 at 5.
        batching.onInserted(5, 3);
        batching.onInserted(8, 2);
        // Removing 2 at 3 ends at 5, where the earlier removal of 2 started, so the pair becomes
        // one removal of 4 at 3.
        batching.onRemoved(5, 2);
        batching.onRemoved(3, 2);
        // Changes over 2..4 and 4..7 overlap, so they join into 2..7, a count of 6.
        batching.onChanged(2, 3, null);
        batching.onChanged(4, 4, null);
        // A move is never merged. A change of event type sends out the pending batch first, which
        // is why the calls come out in input order.
        batching.onMoved(1, 9);
        // The last batch stays pending until dispatchLastEvent sends it.
        batching.dispatchLastEvent();
        assertEquals(List.of("insert 5,5", "remove 3,4", "change 2,6", "move 1,9"), calls);
    }

    @Test
    public void smoothScrollReachesItsTarget() {
        Adapter adapter = new Adapter();
        // Sixty 100-pixel rows make a 6000-pixel list. Position 40 begins 4000 pixels down, far
        // outside the 500-pixel viewport.
        RecyclerView recyclerView = list(adapter, 60);
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(40);
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
        settle(recyclerView);
        assertFalse(scroller.isRunning());
        // findViewByPosition returns a view only for laid-out rows. The bounds check requires the
        // target to lie fully inside the visible 500 pixels.
        View target = recyclerView.getLayoutManager().findViewByPosition(40);
        assertNotNull(target);
        assertTrue(target.getTop() >= 0 && target.getBottom() <= 500);
    }
}
