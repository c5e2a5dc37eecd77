package io.healthy.core.algo;

import java.io.File;

/**
 * Stand-in for the native urine-analysis algorithm library (not available here): preparing an
 * exam makes its working directory and keeps the exam id; no analysis is run.
 */
public final class AlgoBridge {
    public static volatile String preparedExamId;

    private AlgoBridge() {
    }

    public static void prepareAlgorithm(String workDir, String configDir, String configFile, String prepareJson,
                                        int mode, String examId) {
        new File(workDir).mkdirs();
        preparedExamId = examId;
    }
}
