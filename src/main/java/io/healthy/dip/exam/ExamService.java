package io.healthy.dip.exam;

import unnamed.AnalysisService;

/**
 * Bound from the dip until the exam ends, so that the exam's process lives on while the user
 * moves between the instructions and the camera. It is the analysis service of the exam: the
 * analysis screen binds it too, and its queue running out is the exam's end.
 */
public class ExamService extends AnalysisService {
}
