/*
 * Drives ChatFlowImpl through small JSON scripts on Robolectric's paused main looper and checks
 * which item ids reach the view callbacks' showItem, and at what moment. Time moves only through
 * idle, so each assertion fixes the exact point at which an item appears. The first test records
 * analytics events and chat-listener triggers in one shared log, so their relative order is
 * checked too. The second test covers headless items that onEvent fires and items that
 * pendingEvent holds back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {
    /**
     * Single-quoted JSON, which org.json's parser accepts; the test expects top-level items to
     * play in order and the yes group's items to play only after a button's addGroups names it.
     */
    private static final String SCRIPT = "{'items': ["
            + "{'type': 'typing', 'id': 't'},"
            + "{'type': 'bubble', 'id': 'hello', 'text': 'Hi', 'appearAfter': 'chat_delay_short'},"
            + "{'type': 'buttons', 'id': 'ask', 'buttons': ["
            + "  {'title': 'No', 'action': {'jumpTo': 'no'}},"
            + "  {'title': 'Yes', 'action': {'addGroups': ['yes'], 'jumpTo': 'y1',"
            + "     'analytics': {'name': 'yes_click', 'params': {'a': 1}}}}]},"
            + "{'type': 'bubble', 'id': 'no', 'text': 'Bye'}],"
            + "'itemGroups': {'yes': ["
            + "{'type': 'reply', 'id': 'y1', 'text': 'Yes'},"
            + "{'type': 'buttons', 'id': 'go', 'appearAfter': 'chat_delay_medium', 'buttons': ["
            + "  {'title': 'Go', 'action': {'trigger': 'DONE_TRIGGER'}}]}]}}";

    /**
     * Ids passed to showItem, in the order the flow showed them; both tests append to it and
     * compare it whole.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Analytics events, written as name followed by params JSON, and chat-listener names share
     * this list, so the final assertion checks that the analytics event came first.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Moves the main looper's clock on by ms and runs every task due by then; idle(0) runs only
     * the tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsItemsAfterTheirDelaysJumpsOnAButtonAndHandsOutTriggers() throws Exception {
        AnalyticsSink sink = new AnalyticsSink() {
            public void flush() {}
            // JSONObject.toString renders the params, so the Yes button's event logs as
            // yes_click{"a":1}.
            public void logEvent(String name, JSONObject params) { log.add(name + params); }
            public void setUserId(String userId) {}
        };
        // This constructor takes an analytics sink; the second test uses the two-argument form,
        // which has none.
        ChatFlowImpl flow = new ChatFlowImpl(new ItemSourceProvider(new JSONObject(SCRIPT)),
                new IntegerResolver.ResourceIntegerResolver(RuntimeEnvironment.getApplication()), sink);
        flow.setViewCallbacks(new ChatFlow.ViewCallbacks() {
            public void onStateChanged() {}
            public void onUserInteraction() {}
            public boolean isVideoPlaying() { return false; }
            public void showItem(ChatFlowItem item, boolean soundOn) { shown.add(item.getId()); }
        });
        // Only the trigger name is kept; the value passed alongside it is ignored here.
        flow.setChatListener((name, value) -> log.add(name));

        // advance only posts work to the looper, so nothing is shown until idle runs it.
        flow.advance();
        idle(0);
        assertEquals(List.of("t"), shown);
        // At 799 ms the bubble is still waiting out its appearAfter delay.
        idle(799);
        assertEquals(List.of("t"), shown);
        // chat_delay_short is 800 ms; the buttons follow at once and wait for a choice
        idle(1);
        // An extra second shows nothing past the buttons, because the flow waits for a choice
        // there.
        idle(1000);
        assertEquals(List.of("t", "hello", "ask"), shown);

        // Index 1 is Yes: its action adds the yes group and jumps to y1, so the No path's bubble
        // is never shown.
        flow.selectButton(1);
        idle(0);
        assertEquals(List.of("t", "hello", "ask", "y1"), shown);
        // go carries appearAfter chat_delay_medium, and 1500 ms is enough for it to appear.
        idle(1500);
        assertEquals(List.of("t", "hello", "ask", "y1", "go"), shown);

        // Tapping go's only button hands DONE_TRIGGER to the chat listener, after the analytics
        // event that Yes logged earlier.
        flow.selectButton(0);
        assertEquals(List.of("yes_click{\"a\":1}", "DONE_TRIGGER"), log);
    }

    @Test
    public void eventsFireHeadlessButtonsAndReleaseItemsWaitingForThem() throws Exception {
        // Built without an analytics sink; the headless item h waits for an event named in its
        // options.
        ChatFlowImpl flow = new ChatFlowImpl(new ItemSourceProvider(new JSONObject("{'items': ["
                + "{'type': 'headless', 'id': 'h', 'options': {'GO': {'jumpTo': 'c'}}},"
                + "{'type': 'bubble', 'id': 'b', 'text': 'skipped'},"
                + "{'type': 'bubble', 'id': 'c', 'text': 'shown', 'pendingEvent': {'name': 'SHOW'}}]}")),
                new IntegerResolver.ResourceIntegerResolver(RuntimeEnvironment.getApplication()));
        flow.setViewCallbacks(new ChatFlow.ViewCallbacks() {
            public void onStateChanged() {}
            public void onUserInteraction() {}
            public boolean isVideoPlaying() { return false; }
            public void showItem(ChatFlowItem item, boolean soundOn) { shown.add(item.getId()); }
        });
        flow.advance();
        idle(1000);
        assertEquals(List.of("h"), shown);
        // GO matches h's option key and jumps to c, which skips b.
        flow.onEvent(new ChatFlow.FlowEvent("GO", null));
        idle(1000);
        // the jump skips b, and c waits for its event
        assertEquals(List.of("h"), shown);
        flow.onEvent(new ChatFlow.FlowEvent("SHOW", null));
        assertEquals(List.of("h", "c"), shown);

        // an event that came before its headless button fires that button only; a later button of the same key waits for a new one
        shown.clear();
        ChatFlowImpl early = new ChatFlowImpl(new ItemSourceProvider(new JSONObject("{'items': ["
                + "{'type': 'bubble', 'id': 'a', 'text': 'first'},"
                + "{'type': 'headless', 'id': 'h1', 'appearAfter': 'chat_delay_short', 'options': {'GO': {'jumpTo': 'b'}}},"
                + "{'type': 'bubble', 'id': 'x', 'text': 'skipped'},"
                + "{'type': 'bubble', 'id': 'b', 'text': 'after h1'},"
                + "{'type': 'headless', 'id': 'h2', 'options': {'GO': {'jumpTo': 'c'}}},"
                + "{'type': 'bubble', 'id': 'y', 'text': 'skipped'},"
                + "{'type': 'bubble', 'id': 'c', 'text': 'after h2'}]}")),
                new IntegerResolver.ResourceIntegerResolver(RuntimeEnvironment.getApplication()));
        // Reuses the first flow's callbacks, so showItem keeps appending to the same list.
        early.setViewCallbacks(flow.getViewCallbacks());
        early.advance();
        idle(0);
        // GO arrives while h1 is still waiting out its 800 ms delay, so h1 fires as soon as it
        // appears and jumps to b; h2 then needs an event of its own.
        early.onEvent(new ChatFlow.FlowEvent("GO", null));
        idle(1000);
        assertEquals(List.of("a", "h1", "b", "h2"), shown);
        // A second GO releases h2, which jumps over y to c.
        early.onEvent(new ChatFlow.FlowEvent("GO", null));
        idle(0);
        assertEquals(List.of("a", "h1", "b", "h2", "c"), shown);
    }
}
