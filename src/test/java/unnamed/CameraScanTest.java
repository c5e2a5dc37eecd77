/*
 * Robolectric tests of CameraActivity and its presenter, driven by NV21 frames that contain a QR
 * code drawn by ZXing. feed() pushes a frame through the preview device, awaits an empty task on
 * the barcode scanner's executor and then on the frame processor's executor, and then idles the
 * main looper, so the results of both are delivered before the assertions run. The tests cover
 * reading the session id from "c:" codes, naming the exam after the current order, recording
 * frames, the scan timeout dialog, exit logging and the move to analysis after a kit scan. setUp
 * stores order A1 before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.camera.CameraActivity;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    private CameraController controller;
    private JsonFileStore files;

    @Before
    public void setUp() {
        AppComponentImpl app = AppHolder.appComponent;
        files = app.jsonFileStoreProvider.get();
        // The exam id is derived from this order id, so later checks expect it to start with "A1".
        app.orderCacheProvider.get().setOrderId("A1");
    }

    private CameraActivity open() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Later checks go through the presenter of the activity opened most recently.
        controller = activity.presenter;
        return activity;
    }

    /** A 1920x1080 NV21 frame showing the QR code of the text on white. */
    static byte[] qrFrame(String text) throws Exception {
        int width = 1920;
        int height = 1080;
        // NV21 holds a full Y plane plus a half-size interleaved chroma plane: 1920 × 1080 × 3 / 2
        // = 3,110,400 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Every byte is set to 255, so the Y plane reads as white.
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                if (code.get(x, y)) {
                    // Only Y bytes are written: rows 300 to 699 and columns 700 to 1099, which lie
                    // inside the 1920 × 1080 plane.
                    frame[(300 + y) * width + 700 + x] = 0;
                }
            }
        }
        return frame;
    }

    static void feed(CameraActivity activity, byte[] frame) throws Exception {
        ((CameraDevice) activity.cameraPreview).feed(frame, true);
        activity.presenter.barcodeScanner.executor.submit(() -> { }).get();
        activity.presenter.frameProcessor.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrCodeOfASessionSetsTheSessionIdAndOtherTextIsIgnored() throws Exception {
        CameraActivity activity = open();
        feed(activity, qrFrame("hello"));
        // Text without the "c:" prefix leaves the session id unset.
        assertNull(controller.sessionId);
        feed(activity, qrFrame("c:123"));
        // The "c:" prefix is stripped to give the session id.
        assertEquals("123", controller.sessionId);
    }

    @Test
    public void theNextOrderScansANewExam() throws Exception {
        feed(open(), qrFrame("c:KIT-7"));
        AppHolder.appComponent.orderCacheProvider.get().setOrderId("A2");
        // A new screen opened after the order changes starts a new exam for A2 and takes the new
        // kit's code.
        feed(open(), qrFrame("c:KIT-8"));
        assertTrue(controller.examId.startsWith("A2"));
        assertEquals("KIT-8", controller.sessionId);
    }

    @Test
    public void framesAreRecordedInTheExamFolder() throws Exception {
        CameraActivity activity = open();
        // the exam id starts with the order id, and the algorithm is prepared with the bundled config
        assertTrue(controller.examId.startsWith("A1"));
        // Opening the screen leaves the algorithm's config file at AlgoConfig.configFilePath.
        assertTrue(new File(AlgoConfig.configFilePath).isFile());
        feed(activity, qrFrame("x"));
        feed(activity, qrFrame("y"));
        // The second frame is stored as frame_1, so numbering starts at 0.
        JSONObject second = files.read(controller.examId, "frame_1.json");
        assertEquals(1920, second.getInt("width"));
        assertTrue(second.getBoolean("stable"));
        // The raw frame file holds every byte of the fed frame.
        assertEquals(1920 * 1080 * 3 / 2, new File(new File(files.rootDir, controller.examId), "frame_1.nv21").length());
    }

    @Test
    public void scanTimeoutShowsItsErrorAndStopsTheCamera() {
        CameraActivity activity = open();
        controller.scanTimer.timer.start();
        // 120 seconds of main-looper time runs out the scan timer and shows the timeout dialog,
        // while the camera is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(AnalysisError.TIMEOUT, activity.errorDisplay.shown);
        assertTrue(((CameraDevice) activity.cameraPreview).started);
        // Five seconds later the camera is stopped and the preview is fully transparent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(((CameraDevice) activity.cameraPreview).started);
        assertEquals(0.0f, activity.previewView.getAlpha(), 0.0f);
        // its Close leads to troubleshooting, as from the instructions
        Intent next = press(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseTroubleshootingActivity.class.getName(), next.getComponent().getClassName());
        // The troubleshooting screen is opened at stage 0.
        assertEquals(0, next.getIntExtra(BaseTroubleshootingActivity.EXTRA_STAGE, -1));
    }

    /** Presses a button of the screen's dialog; the intent that the screen starts then. */
    static Intent press(BaseActivity screen, int button) {
        // The button belongs to the dialog that the screen's ErrorDisplay is showing.
        screen.errorDisplay.dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void exitLogsTheQcrIssuesAndFinishes() throws Exception {
        CameraActivity activity = open();
        // Pressing exit finishes the screen with the camera close animation.
        activity.findViewById(R.id.camera_exit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.camera_close, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        List<JSONObject> sent = ((AnalyticsSession) controller.eventLogger.host).tracker.sent;
        // the preview's start reported the camera's preview size
        JSONObject info = sent.get(sent.size() - 3);
        assertEquals("Camera Info", info.getString("event"));
        assertEquals(1920, info.getJSONObject("properties").getInt("Preview Width"));
        assertEquals("Camera Button Exit", sent.get(sent.size() - 2).getString("event"));
        JSONObject issues = sent.get(sent.size() - 1);
        assertEquals("QCR Issues", issues.getString("event"));
        assertEquals("board", issues.getJSONObject("properties").getString("Label"));
    }

    /** Frames of a kit's QR code at the camera screen; the intent that the screen opens next. */
    static Intent scanKit(CameraActivity activity, String code) throws Exception {
        // Two frames carry the same kit code.
        for (int i = 0; i < 2; i++) {
            feed(activity, qrFrame("c:" + code));
        }
        // 1,700 ms of looper time lets the delayed move to the next screen happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aScannedKitOpensTheAnalysisOfTheOrder() throws Exception {
        CameraActivity activity = open();
        Intent next = scanKit(activity, "KIT-7");
        assertEquals(Routes.analysisActivity, next.getComponent().getClassName());
        // The scanned order is saved as the current order.
        assertEquals("A1", AppHolder.appComponent.preferencesProvider.get().getCurrentOrderId());
        assertEquals(R.anim.analysis_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
