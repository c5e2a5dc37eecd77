package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a DialogBlock as a blocking Android dialog (title, body, up to two buttons, icon) and logs
 * its analytics label.
 */
public class BlockRenderer implements Function8<Integer, Integer, Integer, Integer, Boolean, BlockType, String, Integer, Unit> {
    /** Event under which a shown dialog's analytics label is logged, as property "Type". */
    public static final String EVENT_DIALOG = "Blocking Dialog";

    public final Activity activity;
    /** Null logs nothing. */
    public final AnalyticsSink analytics;
    /** Gets both buttons' clicks (which = BUTTON_POSITIVE for the first); null only dismisses. */
    public final DialogInterface.OnClickListener onButton;
    /** The dialog of the last render. */
    public AlertDialog dialog;

    public BlockRenderer(Activity activity, AnalyticsSink analytics, DialogInterface.OnClickListener onButton) {
        this.activity = activity;
        this.analytics = analytics;
        this.onButton = onButton;
    }

    public void render(Integer title, Integer body, Integer firstButton, Integer secondButton, Boolean dismissible, BlockType type, String analyticsString, Integer icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A 0 title or body stands for a block that has none.
        if (title != null && title != 0) {
            builder.setTitle(title);
        }
        if (body != null && body != 0) {
            builder.setMessage(body);
        }
        if (firstButton != null) {
            builder.setPositiveButton(firstButton, onButton);
        }
        if (secondButton != null) {
            builder.setNegativeButton(secondButton, onButton);
        }
        if (icon != null) {
            builder.setIcon(icon);
        }
        builder.setCancelable(Boolean.TRUE.equals(dismissible) || type == BlockType.INFO_CANCELABLE);
        dialog = builder.show();

        if (analytics != null && analyticsString != null) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("Type", analyticsString);
            } catch (JSONException ignored) {
            }
            analytics.logEvent(EVENT_DIALOG, properties);
        }
    }

    @Override
    public Unit invoke(Integer title, Integer body, Integer firstButton, Integer secondButton, Boolean dismissible, BlockType type, String analyticsString, Integer icon) {
        render(title, body, firstButton, secondButton, dismissible, type, analyticsString, icon);
        return Unit.INSTANCE;
    }
}
