package io.healthy.core.algo;

import java.io.File;

/**
 * Stand-in for the native urine-analysis algorithm library (not available here): preparing an
 * exam makes its working directory and keeps the exam id; no analysis is run. Handed the session
 * code read from the kit while recorded frames of the prepared exam are in its working directory,
 * it reports the exam's scan done to the app's listener.
 */
public final class AlgoBridge {
    /** The library's call back into the app. */
    public interface Listener {
        void onScanDone(String examId);
    }

    public static volatile String preparedExamId;
    private static volatile File preparedDir;

    private AlgoBridge() {
    }

    public static void prepareAlgorithm(String workDir, String configDir, String configFile, String prepareJson,
                                        int mode, String examId) {
        new File(workDir).mkdirs();
        preparedDir = new File(workDir);
        preparedExamId = examId;
    }

    /** The exam's recorded frames go to the algorithm, with the session code read from the kit. */
    public static void processFrames(String examId, String sessionCode, Listener listener) {
        String[] frames = examId.equals(preparedExamId) ? preparedDir.list((dir, name) -> name.endsWith(".nv21")) : null;
        if (sessionCode != null && frames != null && frames.length > 0) {
            listener.onScanDone(examId);
        }
    }
}
