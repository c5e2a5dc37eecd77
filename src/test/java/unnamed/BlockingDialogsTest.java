/*
 * Robolectric tests of ErrorDisplay and DialogContent. ErrorDisplay.show puts up an AlertDialog
 * for an AnalysisError, logs it to an AnalyticsSink when it has a label, replaces any dialog it is
 * already showing, and reports each button press back to the activity through
 * ErrorDisplay.Listener. The second test checks that DialogContent's mask bits replace only their
 * chosen constructor parameters with defaults before BlockRenderer shows the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import io.healthy.dip.base.ErrorDisplay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BlockingDialogsTest {

    /**
     * The activity records each pressed button as "error firstButton".
     */
    public static class ExamScreen extends Activity implements ErrorDisplay.Listener {
        final List<String> presses = new ArrayList<>();

        @Override
        public void onErrorButton(AnalysisError error, boolean firstButton) {
            presses.add(error + " " + firstButton);
        }
    }

    private final List<String> events = new ArrayList<>();
    /**
     * The sink keeps the event name and its "Type" property, which hold the dialog's analytics
     * label.
     */
    private final AnalyticsSink sink = new AnalyticsSink() {
        public void flush() {}
        public void logEvent(String eventName, JSONObject properties) { events.add(eventName + ": " + properties.optString("Type")); }
        public void setUserId(String userId) {}
    };

    /**
     * Checks the showing dialog's title, message and positive text; when second is null the
     * negative button must be GONE, and otherwise it must carry that text.
     */
    private static void assertDialog(AlertDialog dialog, int title, int body, int first, Integer second, boolean cancelable) {
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(dialog.getContext().getString(body), shadowOf(dialog).getMessage().toString());
        assertEquals(dialog.getContext().getString(first), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (second == null) {
            assertEquals(View.GONE, negative.getVisibility());
        } else {
            assertEquals(dialog.getContext().getString(second), negative.getText().toString());
        }
        assertEquals(cancelable, shadowOf(dialog).isCancelable());
    }

    @Test
    public void reportedErrorShowsItsDialogUntilClearedOrAnswered() {
        ExamScreen screen = Robolectric.buildActivity(ExamScreen.class).setup().get();
        ErrorDisplay display = new ErrorDisplay();
        display.analytics = sink;

        display.show(screen, AnalysisError.TIMEOUT);
        AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
        assertDialog(timeout, R.string.dialog_timeout_title, R.string.dialog_timeout_body, R.string.dialog_timeout_button, null, false);
        // The timeout dialog is logged once with its label.
        assertEquals("[Blocking Dialog: 2 Minutes]", events.toString());

        // a second report replaces the first dialog; the cancel dialog has two buttons and no label
        display.show(screen, AnalysisError.CANCEL_CRITICAL);
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(timeout.isShowing());
        assertDialog(cancel, R.string.dialog_cancel_after_title, R.string.dialog_cancel_after_body,
                R.string.dialog_cancel_after_primary, R.string.dialog_cancel_after_secondary, true);
        // Still one event, since the cancel dialog has no label to log.
        assertEquals(1, events.size());

        // The negative button reports false as firstButton.
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work that the click posts to the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals("[CANCEL_CRITICAL false]", screen.presses.toString());
        assertFalse(cancel.isShowing());
        // An answered dialog is dismissed and shown is cleared.
        assertNull(display.shown);

        display.show(screen, AnalysisError.BOUNDARY_STICK);
        AlertDialog stick = ShadowAlertDialog.getLatestAlertDialog();
        // The stick error's dialog carries its own icon.
        assertEquals(R.drawable.dialog_ic_scan_stick, shadowOf(stick).getIconId());
        // clear() dismisses the current dialog and clears shown, just as an answer does.
        display.clear();
        assertFalse(stick.isShowing());
        assertNull(display.shown);
    }

    @Test
    public void maskBitsDefaultTheirParametersAndKeepTheOthers() {
        // no-arg form: every default
        DialogContent.NoNetwork defaults = new DialogContent.NoNetwork();
        // The no-arg form equals passing each default explicitly with mask 0.
        assertEquals(new DialogContent.NoNetwork(R.string.dialog_no_network_title, R.string.dialog_no_network_body,
                R.string.dialog_no_network_button, false, BlockType.ERROR, "No Network", 0), defaults);
        // mask 0 stores the caller's values, a null type included
        DialogContent.Timeout asGiven = new DialogContent.Timeout(1, 2, 3, true, null, null, 0);
        // toString lists the six content fields but not the mask.
        assertEquals("Timeout(title=1, body=2, primaryBtn=3, dismissible=true, type=null, analyticsString=null)", asGiven.toString());

        // bits 2|4|8: body, button and dismissible defaulted (a passed true is discarded);
        // the caller's title, type and analytics string kept
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogContent.NoNetwork(R.string.dialog_timeout_title, 0, 0, true, BlockType.INFO_CANCELABLE, "Upload", 2 | 4 | 8)
                .renderTo(new BlockRenderer(screen, sink, null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is cancelable even though dismissible was defaulted to false, so it takes
        // this from the caller's kept INFO_CANCELABLE type.
        assertDialog(dialog, R.string.dialog_timeout_title, R.string.dialog_no_network_body, R.string.dialog_no_network_button, null, true);
        // The caller's analytics string "Upload" is the logged label.
        assertEquals("[Blocking Dialog: Upload]", events.toString());
    }
}
