/*
 * Runs a camera exam screen for whichever CameraView is attached. attachView either tears the
 * screen down or starts the preview, the motion sensors and, on the first start, the exam's folder
 * and the algorithm setup. onFrame tags each preview frame with the latest accelerometer and gyro
 * readings and records it. While no session code is known, each frame also goes to the barcode
 * scanner; once both a session code and an exam id exist, frames go to the algorithm instead. The
 * shared mode field tells the listeners and attachView whether the camera is live (0), has handed
 * over to the analysis (1) or was stopped automatically (2). A scanTimer timeout arms stopTimer,
 * and stopTimer's expiry stops the camera.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import io.healthy.core.algo.AlgoBridge;
import io.healthy.core.camera.Frame;
import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.camera.BaseCameraActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraController {

    /**
     * An anonymous Callback that overrides nothing; every RecordTask that onFrame submits gets
     * this same instance.
     */
    public final FrameProcessor.Callback emptyRecordListener = new FrameProcessor.Callback() {};

    /**
     * 檢測攝影機各種狀態，給予不同指示 ( ex. TIMEOUT )
     */
    public final OrderFlowTimer.Listener timeoutListener = new OrderFlowTimer.Listener() {

        @Override
        public void onTimeout() {
            // The listener removes itself, so it reacts to one timeout. The constructor is the one
            // place in this class that adds it, so later scanTimer timeouts go unheard for the
            // rest of this controller's life.
            scanTimer.removeListener(this);
            // Arms the auto-stop: with the 5000 ms set in the constructor, cameraStopListener
            // shuts the camera five seconds after the scan times out.
            stopTimer.addListener(cameraStopListener);
            stopTimer.start();

            // A camera error already on screen is kept rather than replaced by TIMEOUT. With no
            // view attached, state is left as it was and nothing is shown.
            if (state != AnalysisError.CAMERA_ERROR) {
                final AnalysisError currentState = AnalysisError.TIMEOUT;

                if (view != null) {
                    state = currentState;
                    BaseActivity activity = (BaseActivity) view;
                    activity.errorDisplay.show(activity, currentState);
                }
            }
        }

        @Override
        public void onTick(int remainingSeconds) {
        }
    };

    public final CountdownTimer.Listener analysisReadyListener = new CountdownListenerAdapter() {

        @Override
        public void onTimeout() {
            // One-shot: scanDoneListener adds this listener again each time it starts launchTimer
            // for a hand-over.
            launchTimer.removeListener(this);

            if (view != null) {
                // Mode goes back to MODE_INACTIVE before the analysis opens. When the user comes
                // back, attachView then takes the normal camera-start path instead of opening the
                // analysis a second time.
                mode = MODE_INACTIVE;
                Activity activity = (BaseCameraActivity) view;
                activity.startActivity(new Intent().setClassName(activity, Routes.analysisActivity));
                activity.overridePendingTransition(R.anim.analysis_enter, R.anim.analysis_exit);
            }
        }
    };

    /**
     * The algorithm's report (on the recorder's thread) that the exam's scan is done: the exam's
     * order becomes the current one for the analysis, which opens when launchTimer runs out, or at
     * the next attach if the screen has gone meanwhile. The algorithm reports it with each frame
     * that follows: a scan is handed over once each time the camera starts.
     */
    public final AlgoBridge.Listener scanDoneListener = new AlgoBridge.Listener() {

        @Override
        public void onScanDone(final String doneExamId) {
            // Posts to the scanner's main-thread handler, so this check-and-set of mode,
            // handedOver and the timers runs on the main thread rather than the recorder's.
            barcodeScanner.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // All three guards must pass: the camera is live (not already returned or
                    // auto-closed), no hand-over has happened since the camera started, and the
                    // report is for this controller's examId.
                    if (mode == MODE_INACTIVE && !handedOver && doneExamId.equals(examId)) {
                        handedOver = true;
                        mode = MODE_RETURNED;
                        // The order id is stored before the analysis opens. If no view is
                        // attached, mode stays MODE_RETURNED, and the next attachView opens the
                        // analysis instead of restarting the camera.
                        preferences.setCurrentOrderId(orderCache.currentOrder.id);
                        if (view != null) {
                            launchTimer.addListener(analysisReadyListener);
                            launchTimer.start();
                        }
                    }
                }
            });
        }
    };

    public final CountdownTimer.Listener cameraStopListener = new CountdownListenerAdapter() {

        @Override
        public void onTimeout() {
            // One-shot, like the other timer listeners; timeoutListener adds it again whenever it
            // arms stopTimer.
            stopTimer.removeListener(this);

            if (view != null) {
                // MODE_CLOSED_AUTO makes the next attachView skip the preview and show TIMEOUT.
                // Without a view, nothing here runs and mode keeps its value.
                mode = MODE_CLOSED_AUTO;
                SensorHandler sensors = sensorHandler;
                SensorManager sensorManager = sensors.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(sensors);
                }
                ((BaseCameraActivity) view).cameraPreview.stop();
                ((BaseCameraActivity) view).onCameraStopped();
            }
        }
    };

    public final BarcodeScanner.Callback scanCallback = new CodeScanCallback(this);

    /**
     * These are the three values of mode. The listeners, attachView and exitCamera compare mode
     * against them.
     */
    private final int MODE_INACTIVE = 0;
    private final int MODE_RETURNED = 1;
    private final int MODE_CLOSED_AUTO = 2;
    /**
     * Two slots. onFrame writes each frame's size into the slot at slotIndex, so slotIndex must
     * stay 0 or 1. attachView(null) clears both slots and resets slotIndex to 0.
     */
    public final FrameSlot[] frameSlots = {new FrameSlot(false), new FrameSlot(true)};
    public final JsonFileStore fileStorage;
    public final AnalyticsLogger eventLogger;
    public final FrameProcessor frameProcessor;
    public final AppUtils appUtils;
    public final SensorHandler sensorHandler;
    public int slotIndex;
    public int mode;
    public int frameCount;
    public final OrderFlowTimer scanTimer;

    /**
     * Acts as a cap: onFrame drops a frame outright while this list holds as many entries as there
     * are frame slots (two). attachView(null) empties it.
     */
    public final List<Frame> pendingFrames;

    public final CountdownTimer stopTimer;
    public final CountdownTimer launchTimer;

    public final OrderCache orderCache;

    public final BarcodeScanner barcodeScanner;

    public ExamStep instructions;

    public CameraView view;

    public AnalysisError state;

    public ExamRecord examRecord;

    /**
     * lastFrameTime is set back to 0 on detach; resetCounters restores timeoutMs and zeroes
     * elapsedMs.
     */
    public long lastFrameTime;
    public long timeoutMs;
    public long elapsedMs;
    public long analysisTimeoutMs;

    /**
     * One Frame instance reused for every frame. onFrame re-initialises it and passes this same
     * object to each RecordTask.
     */
    public final Frame frameBuffer;
    public final PreferencesStore preferences;
    /**
     * answerCounts has two rows, reported as "0.0" and "1.0" by submitResults, and one column per
     * ExamStep. lastCounts has one entry per ExamStep and is reallocated by resetCounters.
     */
    public final int[][] answerCounts;
    public int[] lastCounts;

    public String sessionId;
    /** The scan has gone to the analysis: later reports of it are no new scan (until the camera starts again). */
    public boolean handedOver;

    /**
     * Set once, by the first attachView that starts the camera. No code here clears it, so a
     * restart reuses the same exam id and folder.
     */
    public String examId;

    public final SessionManager sessionManager;

    /**
     * Registers timeoutListener once. launchTimer's 1700 ms is the pause between a finished scan
     * and the analysis opening. stopTimer's 5000 ms is the delay before an auto-stop after a scan
     * timeout.
     */
    public CameraController(PreferencesStore preferences, FrameProcessor frameProcessor, SensorHandler sensorHandler,
                            OrderFlowTimer scanTimer,
                            CountdownTimer launchTimer, CountdownTimer stopTimer,
                            AppUtils appUtils, JsonFileStore fileStore, AnalyticsLogger eventLogger,
                            OrderCache orderCache,
                            BarcodeScanner barcodeScanner,
                            SessionManager sessionManager) {
        this.barcodeScanner = barcodeScanner;
        this.preferences = preferences;
        this.frameProcessor = frameProcessor;
        this.sensorHandler = sensorHandler;
        this.sessionManager = sessionManager;
        this.scanTimer = scanTimer;
        this.scanTimer.addListener(timeoutListener);
        this.launchTimer = launchTimer;
        this.launchTimer.setDuration(1700L);
        this.stopTimer = stopTimer;
        this.stopTimer.setDuration(5000L);
        this.appUtils = appUtils;
        this.fileStorage = fileStore;
        this.eventLogger = eventLogger;
        this.orderCache = orderCache;
        this.pendingFrames = new LinkedList<>();
        this.frameBuffer = new Frame();
        this.mode = MODE_INACTIVE;
        this.analysisTimeoutMs = 7000L;
        this.timeoutMs = 5000L;

        // The count arrays follow ExamStep's declaration order, and submitResults reads
        // AnswerLabels.labels at the same positions. Adding an ExamStep grows these arrays, so the
        // labels array must keep pace.
        ExamStep[] examSteps = ExamStep.values();
        this.answerCounts = new int[2][examSteps.length];

        examSteps = ExamStep.values();
        this.lastCounts = new int[examSteps.length];
    }

    /**
     * Does nothing once the scan has been handed over. Otherwise it always logs the exit and
     * submits the issue summary, even with no view attached; the activity finishes with a close
     * animation when there is one.
     */
    public final void exitCamera() {
        if (mode != MODE_RETURNED) {
            eventLogger.logEvent(true, AnalyticsEvent.CAMERA_BUTTON_EXIT);
            submitResults();
            if (view != null) {
                Activity activity = (BaseCameraActivity) view;
                activity.finish();
                activity.overridePendingTransition(R.anim.hold, R.anim.camera_close);
            }
        }
    }

    /**
     * Indexes frameSlots directly, so an out-of-range slotIndex throws.
     */
    public FrameSlot currentFrameSlot() {
        return frameSlots[slotIndex];
    }

    public void onFrame(byte[] data, boolean isStable, int width, int height) {
        // Writes the tone-mapping preference as "default" on the first frame per process. The flag
        // is static, so later controllers skip the write.
        if (!CameraController.toneMappingSet) {
            preferences.sharedPreferences.edit().putString("camera2ApiToneMapping", "default").apply();
            CameraController.toneMappingSet = true;
        }
        // Back-pressure: with both slots' worth of frames pending, the frame is dropped before any
        // sensor capture, recording or barcode decoding.
        if (pendingFrames.size() == frameSlots.length) {
            return;
        }
        FrameSlot slot = currentFrameSlot();
        slot.sizeX = width;
        slot.sizeY = height;

        Frame frame = frameBuffer;
        SensorHandler sensors = sensorHandler;
        // Builds {"accelerometer":{x,y,z},"gyro":{x,y,z}} from the SensorHandler's latest
        // readings. If a put fails, the exception is swallowed and the frame still goes out with a
        // partly filled object.
        JSONObject sensorData = new JSONObject();
        JSONObject accelerometerData = new JSONObject();
        JSONObject gyroData = new JSONObject();
        try {
            accelerometerData.put("x", sensors.accelX);
            accelerometerData.put("y", sensors.accelY);
            accelerometerData.put("z", sensors.accelZ);
            gyroData.put("x", sensors.gyroX);
            gyroData.put("y", sensors.gyroY);
            gyroData.put("z", sensors.gyroZ);
            sensorData.put("accelerometer", accelerometerData);
            sensorData.put("gyro", gyroData);
        } catch (JSONException ex) {
        }
        // A frame counts as stable only when the camera reports it stable and the scan clock is
        // stopped or shows at least 60 s left. For example, a running timer with 45 s left gives
        // false even for a still camera.
        frame.init(data, slot, sensorData, scanTimer.getRemainingSeconds(), isStable && (!scanTimer.isRunning() || scanTimer.getRemainingSeconds() >= 60));
        // Marks the processor busy before queuing the task; attachView(null) sets it back to true.
        frameProcessor.ready = false;
        frameProcessor.executor.submit(new RecordTask(frameProcessor, frameBuffer, emptyRecordListener));

        // Decoding runs only until a session code is known, and the scanner gets the raw frame
        // bytes.
        if (sessionId == null) {
            barcodeScanner.executor.submit(new BarcodeDecodeTask(barcodeScanner, data, scanCallback));
        }
        // Once the session code is read, the recorded frames go on to the algorithm, which tells
        // scanDoneListener when the exam's scan is done.
        final String sessionCode = sessionId;
        // The fields are copied to locals so the queued lambda uses the values seen on this frame.
        // examId is set in attachView, so frames from before the first camera start never reach
        // the algorithm.
        final String recordedExamId = examId;
        if (sessionCode != null && recordedExamId != null) {
            frameProcessor.executor.submit(() -> AlgoBridge.processFrames(recordedExamId, sessionCode, scanDoneListener));
        }
    }

    /**
     * Clears the error state and its display only while a view is attached; without one, state is
     * kept.
     */
    public void resetState() {
        if (view != null) {
            state = null;
            ((BaseActivity) view).errorDisplay.clear();
        }
    }

    /**
     * Fades the panel to alpha 0 over 200 ms. updateLabels later checks for alpha 1 to choose
     * between a text animation and a fade-in.
     */
    public final void hideOverlay() {
        if (view != null) {
            ((BaseCameraActivity) view).instructionPanel.animate().alpha(0.0f).setDuration(200L).setInterpolator(AnimationHelper.interpolatorIn).start();
        }
    }

    /**
     * Finds the label with the highest count across both rows, scanning row 0 first. A strict
     * greater-than keeps the earliest on ties, and all-zero counts give label 0. For example, row
     * 0 = [0,3,1] and row 1 = [0,3,5] pick index 2, with count 5.
     */
    public void submitResults() {
        int bestLabelIdx = 0;
        int maxCount = 0;
        for (int si = 0; si < 2; si++) {
            // Both rows use row 0's length, which is safe because the constructor sizes them
            // alike.
            for (int ei = 0; ei < answerCounts[0].length; ei++) {
                int v = answerCounts[si][ei];
                if (v > maxCount) {
                    maxCount = v;
                    bestLabelIdx = ei;
                }
            }
        }

        JSONObject issuesJson = new JSONObject();

        // Each row becomes an object of its non-zero counts keyed by label, e.g.
        // {"0.0":{labels[1]:3,labels[2]:1}}. A row with no counts is left out, and a JSONException
        // inside the loop also drops that row.
        for (int si = 0; si < 2; si++) {
            JSONObject issuesPerState = new JSONObject();
            try {
                for (int ei = 0; ei < answerCounts[0].length; ei++) {
                    int v = answerCounts[si][ei];
                    if (v > 0) {
                        issuesPerState.put(AnswerLabels.labels[ei], v);
                    }
                }
                if (issuesPerState.length() > 0) {
                    issuesJson.put(si == 0 ? "0.0" : "1.0", issuesPerState);
                }
            } catch (JSONException ex) {
            }
        }

        String jsonIssues = issuesJson.toString();

        eventLogger.logEvent(true, AnalyticsEvent.QCR_ISSUES, AnswerLabels.labels[bestLabelIdx], jsonIssues);
    }

    /**
     * Skipped in legacy mode, matching attachView, which never starts the preview there.
     */
    public final void pausePreview() {
        if (view != null && !preferences.isLegacyMode()) {
            ((BaseCameraActivity) view).cameraPreview.pause();
        }
    }

    /**
     * Resets the timing and the per-step counts; answerCounts is not touched, so the issue totals
     * keep accumulating.
     */
    public final void resetCounters(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.elapsedMs = 0;
        ExamStep[] examSteps = ExamStep.values();
        this.lastCounts = new int[examSteps.length];
    }

    /**
     * Called with null to detach. The preview is stopped through the current view before it is
     * cleared, so a view must still be attached at that point.
     */
    public void attachView(CameraView cameraView) {
        if (cameraView == null) {
            lastFrameTime = 0;
            slotIndex = 0;
            frameSlots[0].ready = false;
            frameSlots[0].score = 0.0f;
            frameSlots[1].ready = false;
            frameSlots[1].score = 0.0f;
            resetCounters(5000L);
            pendingFrames.clear();
            frameProcessor.ready = true;
            // Cancelling both timers keeps a pending analysis launch or auto-stop from firing
            // against a detached screen. Mode is not reset, so a hand-over in progress
            // (MODE_RETURNED) is finished by the next attach.
            launchTimer.cancel();
            stopTimer.cancel();
            SensorHandler sensors = sensorHandler;
            SensorManager sensorManager = sensors.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensors);
            }
            ((BaseCameraActivity) view).cameraPreview.stop();
            view = null;
        } else {
            view = cameraView;
            // Three cases: a hand-over opens the analysis; a live, non-legacy camera starts again;
            // a legacy or auto-closed camera shows the stopped state with TIMEOUT.
            if (mode == MODE_RETURNED) {
                mode = MODE_INACTIVE;
                Activity activity = (BaseCameraActivity) cameraView;
                activity.startActivity(new Intent().setClassName(activity, Routes.analysisActivity));
                activity.overridePendingTransition(R.anim.analysis_enter, R.anim.analysis_exit);
            } else if (!preferences.isLegacyMode() && (mode != MODE_CLOSED_AUTO)) {
                handedOver = false;
                SensorHandler sensors = sensorHandler;
                SensorManager sensorManager = sensors.sensorManager;
                if (sensorManager != null) {
                    // Each sensor that exists is registered at the fastest rate; a missing one
                    // leaves its field null. These readings feed onFrame's sensor JSON.
                    Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    sensors.accelerometer = accelerometer;
                    if (accelerometer != null) {
                        sensors.sensorManager.registerListener(sensors, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                    Sensor gyroscope = sensors.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    sensors.gyroscope = gyroscope;
                    if (gyroscope != null) {
                        sensors.sensorManager.registerListener(sensors, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                BaseCameraActivity activity = (BaseCameraActivity) view;
                activity.previewView.setAlpha(1.0f);
                activity.cameraPreview.start(activity.previewView, activity);
                // Posting queues the layout task on the preview view's message queue, so it runs
                // after the current pass instead of right away.
                activity.previewView.post(new CameraPreviewLayoutTask(activity));
                // The exam id is created once per controller and is the order id + current millis +
                // a 6-digit zero-padded random number. For example, order "P", millis 12345 and
                // random 42 give "P12345000042".
                if (examId == null) {
                    String newExamId = new StringBuilder().append(orderCache.currentOrder.id).append(System.currentTimeMillis())
                            .append(String.format(Locale.ENGLISH, "%06d", Integer.valueOf(new Random().nextInt(1000000)))).toString();
                    examId = newExamId;

                    // The exam's folder is named by the exam id under the store's root. A failure
                    // to create it is swallowed.
                    sessionManager.folderName = newExamId;

                    JsonFileStore sessionStore = sessionManager.fileStore;
                    try {
                        File examFolder = new File(sessionStore.rootDir + File.separator + newExamId);
                        if (!examFolder.exists()) {
                            examFolder.mkdirs();
                        }
                    } catch (Exception ex) {
                    }

                    JSONObject traceData = sessionManager.trace;
                    if (traceData != null) {
                        // The session trace, if any, is saved as trace.json in the exam folder.
                        sessionManager.fileStore.write(traceData, newExamId, "trace.json");
                    }

                    String toneMapMode = preferences.getToneMappingMode();

                    // Device description for the algorithm: fixed product fields plus the phone
                    // model, OS release and tone-mapping mode, written as an indented multi-line
                    // template.
                    StringBuilder json = new StringBuilder("\n                { \n                    \"product\":\"acr\", \n                    \"colorboard_model\":\"B1_3\",\n                    \"stick\":\"ACON_2\",\n                    \"osType\": \"android\",\n                    \"model\" : \"");
                    json.append(Build.MODEL).append("\",\n                    \"version\": \"");
                    json.append(Build.VERSION.RELEASE).append("\",\n                    \"toneMappingMode\": \"");
                    json.append(toneMapMode).append("\"\n                }\n            ");

                    String text = json.toString();

                    // Strip the common leading indentation of the template (trimIndent)
                    List<String> lines = StringsKt.lines(text);

                    // Blank lines don't count toward the minimum indent.
                    ArrayList<String> nonBlankLines = new ArrayList<>();
                    for (String line : lines) {
                        if (!StringsKt.isBlank(line)) {
                            nonBlankLines.add(line);
                        }
                    }

                    ArrayList<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                    for (String line : nonBlankLines) {
                        int i = 0;
                        int length = line.length();
                        // Counts leading whitespace; a line that is all whitespace would count its
                        // full length.
                        while (true) {
                            if (i >= length) {
                                i = -1;
                                break;
                            }
                            if (!CharsKt.isWhitespace(line.charAt(i))) {
                                break;
                            }
                            i++;
                        }
                        indents.add(i == -1 ? line.length() : i);
                    }

                    // Takes the smallest indent; with no non-blank lines this is null and becomes
                    // 0.
                    Iterator<Integer> indentIterator = indents.iterator();
                    Integer minIndent;
                    if (!indentIterator.hasNext()) {
                        minIndent = null;
                    } else {
                        Integer first = indentIterator.next();
                        while (indentIterator.hasNext()) {
                            Integer next = indentIterator.next();
                            if (first.compareTo(next) > 0) {
                                first = next;
                            }
                        }
                        minIndent = first;
                    }

                    int min = minIndent != null ? minIndent.intValue() : 0;
                    // Only a capacity hint for the builder: the text's length.
                    int size = text.length() + (0 * lines.size());
                    Function1<String, String> indentFn = line -> line;

                    int lastIndex = CollectionsKt.getLastIndex(lines);
                    ArrayList<String> result = new ArrayList<>();
                    int index = 0;
                    for (Iterator<String> lineIterator = lines.iterator(); lineIterator.hasNext(); ) {
                        String line = lineIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        // The template starts with a newline and ends in spaces, so its blank
                        // first and last lines are dropped. Every other line loses the minimum
                        // indent of 16: "                { " becomes "{ " and "
                        // \"product\"…" keeps 4 spaces.
                        if ((index == 0 || index == lastIndex) && StringsKt.isBlank(line)) {
                            line = null;
                        } else {
                            if (min < 0) {
                                String message = "Requested character count " + min + " is less than zero.";
                                throw new IllegalArgumentException(message.toString());
                            }
                            // The cut is capped at the line's length, so a blank inner line
                            // shorter than the minimum indent becomes empty.
                            int dropCount = line.length();
                            if (min <= dropCount) {
                                dropCount = min;
                            }
                            String dropped = line.substring(dropCount);
                            String indented = indentFn.invoke(dropped);
                            if (indented != null) {
                                line = indented;
                            }
                        }
                        if (line != null) {
                            result.add(line);
                        }
                        index = nextIndex;
                    }

                    StringBuilder stringBuilder = new StringBuilder(size);
                    // Joined with "\n", with no prefix, suffix or limit.
                    CollectionsKt.joinTo(result, stringBuilder, "\n", "", "", -1, "...", null);

                    String prepareData = stringBuilder.toString();

                    try {
                        // Until the path is filled in, the bundled Configuration.json is copied to
                        // filesDir/config and both paths are kept in static fields. Later exams in
                        // the same process reuse the copy.
                        if (AlgoConfig.configFilePath.length() == 0) {
                            File filesDir = appUtils.context.getFilesDir();
                            File configDir = FilesKt.resolve(filesDir, "config");
                            configDir.mkdirs();
                            AlgoConfig.configDirPath = configDir.getAbsolutePath();
                            byte[] configContent;
                            try (InputStream fileInputStream = appUtils.context.getAssets().open("Configuration/Configuration.json")) {
                                configContent = ByteStreamsKt.readBytes(fileInputStream);
                            }
                            File configFile = FilesKt.resolve(configDir, "Configuration.json");
                            FilesKt.writeBytes(configFile, configContent);
                            AlgoConfig.configFilePath = configFile.getAbsolutePath();
                        }

                        File filesDir = appUtils.context.getFilesDir();
                        // The algorithm works in filesDir/examId. Any exception from the config
                        // copy or the preparation is swallowed, and the camera keeps running
                        // without a prepared algorithm.
                        File workingDirectory = FilesKt.resolve(filesDir, newExamId);
                        String filePath = workingDirectory.getAbsolutePath();
                        AlgoBridge.prepareAlgorithm(filePath, AlgoConfig.configDirPath, AlgoConfig.configFilePath, prepareData, 1, newExamId);
                    } catch (Exception e) {
                    }
                }
            } else {
                ((BaseCameraActivity) view).onCameraStopped();
                // Reached for an auto-closed camera and also for any camera in legacy mode, so
                // both show TIMEOUT.
                notifyState(AnalysisError.TIMEOUT);
            }
        }
    }

    /**
     * With no view, neither the state nor the display changes.
     */
    public final void notifyState(AnalysisError state) {
        if (view != null) {
            this.state = state;
            BaseActivity activity = (BaseActivity) view;
            activity.errorDisplay.show(activity, state);
        }
    }

    /**
     * Expects instructions to be set whenever a view is attached. A fully visible panel gets an
     * animated text change; otherwise the text is set directly and the panel fades in over 350 ms.
     */
    public final void updateLabels() {
        if (view != null) {
            final ExamStep instr = instructions;
            BaseCameraActivity activity = (BaseCameraActivity) view;
            if (activity.instructionPanel.getAlpha() == 1.0f) {
                AnimationHelper.animateText(activity.titleView, instr.title);
                AnimationHelper.animateText(activity.descriptionView, instr.description);
                return;
            }
            activity.titleView.setText(instr.title);
            activity.descriptionView.setText(instr.description);
            activity.instructionPanel.animate().alpha(1.0f).setDuration(350L).setInterpolator(AnimationHelper.interpolatorOut).start();
        }
    }

    public final void showFrame(FrameSlot frameSlot) {
        if (view != null) {
            ((BaseCameraActivity) view).displayFrameSlot(frameSlot);
        }
    }

    /**
     * Per process, shared by all controllers; set on the first frame.
     */
    public static boolean toneMappingSet;

    /**
     * Carries no methods, but this class casts every attached view to BaseCameraActivity or
     * BaseActivity, so an implementation must be one.
     */
    public interface CameraView {
    }

}
