package io.healthy.dip.base;

import android.app.Activity;

import unnamed.AnalysisError;

/**
 * Holds the error a screen shows until it is cleared; the blocking dialog for it is drawn by the
 * dialogs' part (DialogContent).
 */
public class ErrorDisplay {
    public AnalysisError shown;

    public void show(Activity activity, AnalysisError error) {
        shown = error;
    }

    public void clear() {
        shown = null;
    }
}
