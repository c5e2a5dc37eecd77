package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.healthy.dip.camera.BaseCameraActivity;
import io.healthy.dip.camera.CameraActivity;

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
        app.orderCacheProvider.get().setOrderId("A1");
        BaseCameraActivity.controller = null;
    }

    private CameraActivity open() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        controller = BaseCameraActivity.controller;
        return activity;
    }

    /** A 1920x1080 NV21 frame showing the QR code of the text on white. */
    private static byte[] qrFrame(String text) throws Exception {
        int width = 1920;
        int height = 1080;
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                if (code.get(x, y)) {
                    frame[(300 + y) * width + 700 + x] = 0;
                }
            }
        }
        return frame;
    }

    private void feed(CameraActivity activity, byte[] frame) throws Exception {
        ((CameraDevice) activity.cameraPreview).feed(frame, true);
        controller.executors.executor.submit(() -> { }).get();
        controller.cameraManager.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrCodeOfASessionSetsTheSessionIdAndOtherTextIsIgnored() throws Exception {
        CameraActivity activity = open();
        feed(activity, qrFrame("hello"));
        assertNull(controller.sessionId);
        feed(activity, qrFrame("c:123"));
        assertEquals("123", controller.sessionId);
    }

    @Test
    public void framesAreRecordedInTheExamFolder() throws Exception {
        CameraActivity activity = open();
        // the exam id starts with the order id, and the algorithm is prepared with the bundled config
        assertTrue(controller.examId.startsWith("A1"));
        assertTrue(new File(AlgoConfig.configFilePath).isFile());
        feed(activity, qrFrame("x"));
        feed(activity, qrFrame("y"));
        JSONObject second = files.read(controller.examId, "frame_1.json");
        assertEquals(1920, second.getInt("width"));
        assertTrue(second.getBoolean("stable"));
        assertEquals(1920 * 1080 * 3 / 2, new File(new File(files.rootDir, controller.examId), "frame_1.nv21").length());
    }

    @Test
    public void scanTimeoutShowsItsErrorAndStopsTheCamera() {
        CameraActivity activity = open();
        controller.frameRateMonitor.timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(AnalysisError.TIMEOUT, activity.errorDisplay.shown);
        assertTrue(((CameraDevice) activity.cameraPreview).started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(((CameraDevice) activity.cameraPreview).started);
        assertEquals(0.0f, activity.previewView.getAlpha(), 0.0f);
    }

    @Test
    public void exitLogsTheQcrIssuesAndFinishes() throws Exception {
        CameraActivity activity = open();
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

    @Test
    public void analysisReadyOpensTheAnalysisScreen() {
        CameraActivity activity = open();
        controller.launchTimer.setListener(controller.analysisReadyListener);
        controller.launchTimer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Routes.analysisActivity, next.getComponent().getClassName());
        assertEquals(R.anim.analysis_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
