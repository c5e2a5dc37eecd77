package io.healthy.dip.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.base.ErrorDisplay;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import kotlin.Unit;
import unnamed.AnalysisError;
import unnamed.AnalyticsLogger;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.BarcodeScanner;
import unnamed.CameraController;
import unnamed.CameraSource;
import unnamed.CountdownTimer;
import unnamed.FrameProcessor;
import unnamed.FrameSlot;
import unnamed.JsonFileStore;
import unnamed.OrderSession;
import unnamed.PreviewProcessor;
import unnamed.R;
import unnamed.SensorHandler;
import unnamed.SessionManager;

/**
 * The camera scan screen: shows the preview, hands each preview frame to the scan's
 * CameraController while the screen is attached, and exits through it.
 */
public abstract class BaseCameraActivity extends BaseActivity implements CameraController.CameraView, ErrorDisplay.Listener {
    /** The scan's controller, one per dip of an order (each kit is a new exam): it keeps the exam id and session code. */
    public static CameraController controller;
    /** The order of the controller's exam (the order cache keeps one OrderSession per order), and its dip. */
    public static OrderSession controllerOrder;
    public static int controllerDip;

    public AnalyticsLogger analyticsLogger;
    public CameraSource cameraPreview;
    public final PreviewProcessor previewProcessor = new PreviewProcessor();
    public CameraController presenter;
    public View previewView;
    public View overlayView;
    public View instructionPanel;
    public TextView titleView;
    public TextView descriptionView;

    /** The scan's controller over the app's shared objects: the exam's order and its order timer. */
    public static CameraController newController(Context context) {
        AppComponentImpl app = AppHolder.appComponent;
        JsonFileStore files = app.jsonFileStoreProvider.get();
        SessionManager session = new SessionManager(files);
        return new CameraController(app.preferencesProvider.get(), new FrameProcessor(session),
                new SensorHandler((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)),
                app.orderFlowTimerProvider.get(), new CountdownTimer(), new CountdownTimer(), app.appUtilsProvider.get(),
                files, app.analyticsLoggerProvider.get(), app.orderCacheProvider.get(), new BarcodeScanner(0, 0), session);
    }

    /** The camera this screen shows. */
    protected abstract CameraSource createCamera();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        previewView = findViewById(R.id.camera_preview);
        overlayView = findViewById(R.id.camera_overlay);
        instructionPanel = findViewById(R.id.camera_instruction_panel);
        titleView = findViewById(R.id.camera_title);
        descriptionView = findViewById(R.id.camera_description);
        analyticsLogger = AppHolder.appComponent.analyticsLoggerProvider.get();
        OrderSession order = AppHolder.appComponent.orderCacheProvider.get().currentOrder;
        if (controller == null || controllerOrder != order || (order != null && controllerDip != order.sessionCounter)) {
            controller = newController(getApplicationContext());
            controllerOrder = order;
            controllerDip = order != null ? order.sessionCounter : 0;
        }
        presenter = controller;
        previewProcessor.callback = this;
        cameraPreview = createCamera();
        cameraPreview.setPreviewCallback((data, focusState, size) -> {
            presenter.barcodeScanner.width = size.getWidth();
            presenter.barcodeScanner.height = size.getHeight();
            presenter.onFrame((byte[]) data, focusState == 1, size.getWidth(), size.getHeight());
            return Unit.INSTANCE;
        });
        findViewById(R.id.camera_exit).setOnClickListener(v -> presenter.exitCamera());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.attachView(null);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        presenter.exitCamera();
    }

    /** The camera was shut down (after the scan timed out): the preview goes dark. */
    public void onCameraStopped() {
        previewView.setAlpha(0.0f);
    }

    /** The screen draws no marks for the frame slots. */
    public void displayFrameSlot(FrameSlot frameSlot) {
    }

    /** The scan's time ran out: troubleshooting takes over, as from the instructions. */
    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        if (error == AnalysisError.TIMEOUT) {
            startActivity(new Intent(this, BaseTroubleshootingActivity.class)
                    .putExtra(BaseTroubleshootingActivity.EXTRA_STAGE, 0));
            finish();
        }
    }
}
