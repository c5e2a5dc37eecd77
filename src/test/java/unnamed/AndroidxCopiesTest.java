/*
 * Robolectric tests for helper classes that sit beside the app code: a transition starter that
 * begins a transition from a pre-draw callback, a media browser service that hands each call to a
 * callbacks object, a loader's cancellation bookkeeping, and a cursor adapter that inflates one
 * layout per row. Each test builds its object directly, sets fields that the code under test
 * reads, and checks the state or the recorded calls afterwards. The tests share nothing except
 * static TransitionHelper state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidxCopiesTest {

    @Test
    public void transitionStartsAtThePreDrawAndEnds() {
        // setup() drives the activity through create, start, resume and visible, so the root set
        // as content below is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout sceneRoot = new FrameLayout(activity);
        activity.setContentView(sceneRoot);
        List<String> events = new ArrayList<>();
        Transition transition = new AutoTransition().addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition t) {
                events.add("start");
            }

            @Override
            public void onTransitionEnd(Transition t) {
                events.add("end");
            }
        });
        // The root is marked pending before the starter runs, as move() also does before each
        // start.
        TransitionHelper.pendingSceneRoots.add(sceneRoot);
        TransitionHelper.TransitionStarter starter = new TransitionHelper.TransitionStarter(transition, sceneRoot);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
        // The child is added after the listener is registered, so the root has a change in its
        // views when the pre-draw runs.
        sceneRoot.addView(new TextView(activity));

        // The pre-draw is called directly instead of waiting for a frame; returning true lets
        // drawing go ahead.
        assertTrue(starter.onPreDraw());
        // Only "start" is recorded here: the start callback fires within onPreDraw, while the end
        // waits for the animation.
        assertEquals(List.of("start"), events);
        // Running transitions are kept per scene root, and this one is listed for its root while
        // it animates.
        assertTrue(TransitionHelper.getRunningTransitions().get(sceneRoot).contains(transition));
        // Two seconds of main-looper time let the transition's animators run to their end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("start", "end"), events);
        // After the end the root's entry is still present but empty, so get() does not return null
        // here.
        assertTrue(TransitionHelper.getRunningTransitions().get(sceneRoot).isEmpty());
    }

    /** Starts the transition on the root as the box moves to x, its start values taken before. */
    static void move(Transition transition, FrameLayout root, View box, int x) {
        // The boolean true asks for start values, which are captured before the box moves.
        TransitionAccess.captureValues(transition, root, true);
        // The new bounds are 10 by 10 at the given x; for example, x = 20 gives left 20 and right
        // 30.
        box.layout(x, 0, x + 10, 10);
        TransitionHelper.pendingSceneRoots.add(root);
        new TransitionHelper.TransitionStarter(transition, root).onPreDraw();
    }

    @Test
    public void aNewMoveCancelsTheMoveItSupersedes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View box = new View(activity);
        root.addView(box);
        // The root is never laid out by a real pass, so the box is given its starting bounds by
        // hand.
        box.layout(0, 0, 10, 10);
        List<String> events = new ArrayList<>();
        Transition first = new ChangeBounds().addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition t) {
                events.add("end");
            }
        });
        // The first move from 0 to 20 starts an animator, and no looper time passes, so it is
        // still running.
        move(first, root, box, 20);
        assertTrue(events.isEmpty());
        // the box moves on before the first move is over: its animator is cancelled, which ends it
        move(new ChangeBounds(), root, box, 40);
        // Only the first transition has a listener, so the single "end" comes from the superseded
        // move and not from the new one.
        assertEquals(List.of("end"), events);
    }

    @Test
    public void mediaBrowserCallsAreForwarded() {
        List<Object> calls = new ArrayList<>();
        MediaBrowserService.BrowserRoot root = new MediaBrowserService.BrowserRoot("root", null);
        // Each overload records what reached it as a string, so the final list shows both the
        // order and the arguments of the forwarded calls.
        MediaBrowserServiceCompatApi26.ServiceCallbacks callbacks = new MediaBrowserServiceCompatApi26.ServiceCallbacks() {
            public MediaBrowserService.BrowserRoot getRoot(String pkg, int uid, Bundle hints) {
                calls.add(pkg + ":" + hints.getString("k"));
                return root;
            }

            public void loadChildren(String parentId, ResultWrapper<?> result) {
                calls.add(parentId);
            }

            public void loadChildren(String parentId, MediaBrowserServiceCompatApi26.ResultHolder result, Bundle options) {
                calls.add(parentId + ":" + options.getInt("page"));
            }
        };
        MediaBrowserServiceCompatApi26.ServiceImpl service =
                new MediaBrowserServiceCompatApi26.ServiceImpl(RuntimeEnvironment.getApplication(), callbacks);
        Bundle hints = new Bundle();
        hints.putString("k", "v");
        Bundle options = new Bundle();
        options.putInt("page", 2);

        // The root object returned by the callbacks comes back unchanged, as the same instance.
        assertSame(root, service.onGetRoot("com.example.player", 1000, hints));
        // The result objects are null because the recording callbacks never touch them.
        service.onLoadChildren("albums", null);
        service.onLoadChildren("songs", null, options);
        assertEquals(List.of("com.example.player:v", "albums", "songs:2"), calls);
    }

    @Test
    public void loaderCancelsItsRunningLoad() {
        TaskLoader<String> loader = new TaskLoader<>(RuntimeEnvironment.getApplication());
        TaskLoader.LoadTask task = new TaskLoader.LoadTask();
        // The future is never run, so cancelling it succeeds.
        task.future = new FutureTask<>(() -> "data");
        loader.task = task;

        // cancelLoad returns true for a running task, moves it to cancellingTask, clears task and
        // marks the content as changed.
        assertTrue(loader.cancelLoad());
        assertTrue(task.cancelled.get());
        assertTrue(task.future.isCancelled());
        assertSame(task, loader.cancellingTask);
        assertNull(loader.task);
        assertTrue(loader.contentChanged);

        // A load started while the first one is still cancelling is dropped, not cancelled.
        TaskLoader.LoadTask next = new TaskLoader.LoadTask();
        next.future = new FutureTask<>(() -> "more");
        loader.task = next;
        // With a cancellation still pending, the new task is cleared and false is returned, and
        // its future is left uncancelled.
        assertFalse(loader.cancelLoad());
        assertNull(loader.task);
        assertFalse(next.future.isCancelled());
        // toString gives the class name, a hex identity and the id, which is 0 by default.
        assertTrue(loader.toString().matches("TaskLoader\\{[0-9a-f]+ id=0}"));
    }

    @Test
    public void cursorAdapterInflatesARowPerCursorRow() {
        // CursorAdapter needs an "_id" column; the second column holds the text that each row
        // shows.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1, "Ann"});
        cursor.addRow(new Object[] {2, "Bob"});
        // The adapter inflates android's simple_list_item_1 for each row, with the boolean
        // argument passed as false.
        InflatingCursorAdapter adapter = new InflatingCursorAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, cursor, false) {
            @Override
            public void bindView(View view, Context context, Cursor c) {
                ((TextView) view).setText(c.getString(1));
            }
        };
        // The count follows the cursor's two rows.
        assertEquals(2, adapter.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With a null convertView the adapter inflates a new row, whose root is a TextView, and
        // binds it at position 1, the cursor's second row "Bob".
        assertEquals("Bob", ((TextView) adapter.getView(1, null, parent)).getText().toString());
    }
}
