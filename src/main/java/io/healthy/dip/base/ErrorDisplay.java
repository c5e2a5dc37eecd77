package io.healthy.dip.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import unnamed.AnalysisError;
import unnamed.AnalyticsSink;
import unnamed.BlockRenderer;
import unnamed.DialogContent;

/**
 * Shows the blocking dialog (DialogContent) of the error a screen reports, until it is cleared
 * or one of its buttons is pressed.
 */
public class ErrorDisplay {

    /** A screen that acts on the buttons of its error's dialog implements this. */
    public interface Listener {
        void onErrorButton(AnalysisError error, boolean firstButton);
    }

    /** Where the dialogs' analytics labels go (AnalyticsLogger.listener); null logs nothing. */
    public AnalyticsSink analytics;
    /** The error whose dialog is up, or null. */
    public AnalysisError shown;
    public AlertDialog dialog;

    public void show(final Activity activity, final AnalysisError error) {
        show(activity, error, contentFor(error));
    }

    /** Shows this dialog for the error, where a screen names another dialog than the error's own. */
    public void show(final Activity activity, final AnalysisError error, DialogContent content) {
        clear();
        BlockRenderer renderer = new BlockRenderer(activity, analytics, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface clicked, int which) {
                if (activity instanceof Listener) {
                    ((Listener) activity).onErrorButton(error, which == DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        content.renderTo(renderer);
        shown = error;
        dialog = renderer.dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dismissed) {
                if (dialog == dismissed) {
                    dialog = null;
                    shown = null;
                }
            }
        });
    }

    public void clear() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        shown = null;
    }

    /** The dialog of the same name as the error. */
    public static DialogContent contentFor(AnalysisError error) {
        switch (error) {
            case CANCEL:
                return new DialogContent.CancelBeforeDipping();
            case CANCEL_CRITICAL:
                return new DialogContent.CancelAfterDipping();
            case TIMEOUT:
                return new DialogContent.Timeout();
            case PERMISSION_SETTINGS:
                return new DialogContent.PermissionSettings();
            case PERMISSION_APPROVE:
                return new DialogContent.PermissionUpdate();
            case ERROR_NETWORK:
                return new DialogContent.NoNetwork();
            case ERROR_SERVER_WARNING:
                return new DialogContent.ServerErrorWarning();
            case ERROR_SERVER_CANCEL:
                return new DialogContent.ServerErrorCancel();
            case ERROR_RESULTS_DRY:
                return new DialogContent.DryStick();
            case ERROR_RESULTS_GENERAL:
                return new DialogContent.AlgoError();
            case BOUNDARY_COLOR:
                return new DialogContent.BoundaryColor();
            case BOUNDARY_NORMALIZER:
                return new DialogContent.BoundaryNormalizer();
            case BOUNDARY_STICK:
                return new DialogContent.BoundaryStick();
            case BOUNDARY_SHADOW:
                return new DialogContent.BoundaryShadow();
            case BOUNDARY_FOCUS:
                return new DialogContent.BoundaryFocus();
            case BOUNDARY_REFLECTION:
                return new DialogContent.BoundaryReflection();
            default:
                // BOUNDARY_UNKNOWN, and CAMERA_ERROR, which has no dialog of its own: a scan
                // that could not be read.
                return new DialogContent.BoundaryGeneral();
        }
    }
}
