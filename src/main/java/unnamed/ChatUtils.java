package unnamed;

import android.app.Activity;
import android.content.Intent;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.instruction.BaseInstructionActivity;

/**
 * Small helpers shared by the chat and the app's other parts.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** Leaves the test: back to the app's start screen, if it has one. */
    public static void exitTest(Activity activity) {
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(start);
        }
        activity.finish();
    }

    /** Goes on with a new kit: the instructions start again, with a new order timer. */
    public static void continueTest(Activity activity) {
        AppHolder.appComponent.preferencesProvider.get().setTimedOut(false);
        activity.startActivity(new Intent(activity, BaseInstructionActivity.class));
        activity.finish();
    }

    /** The scan cannot start once the order's time has run out: the timeout dialog says so. */
    public static void showScanBlockedDialog(BaseActivity activity) {
        activity.errorDisplay.show(activity, AnalysisError.TIMEOUT);
    }
}
