/*
 * Holds one notification action: an icon, a title capped in length, the PendingIntent to fire and
 * a new empty extras Bundle, with no remote inputs and fixed defaults for the other flags. The
 * constructor turns a non-zero resource id into an IconCompat and keeps the id in iconResId only
 * when that icon's type reads as a resource. getIcon can later rebuild the icon from iconResId
 * when no icon object is held.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public class NotificationAction {
   @Deprecated
   public int iconResId;
   public IconCompat icon;
   public CharSequence title;
   public final Bundle extras;
   public boolean allowGeneratedReplies;
   public final RemoteInput[] remoteInputs;
   public final RemoteInput[] dataOnlyRemoteInputs;
   public boolean visible;
   public PendingIntent actionIntent;
   public final int semanticAction;
   public final boolean showsUserInterface;

    /**
     * A zero iconResId means no icon. Any other id becomes an IconCompat, and iconResId itself is
     * set only when that icon's type resolves to TYPE_RESOURCE.
     */
    public NotificationAction(int iconResId, CharSequence title, PendingIntent actionIntent) {
        IconCompat compat;
        if (iconResId == 0) {
            compat = null;
        } else {
            compat = IconCompat.createWithResource(null, "", iconResId);
        }
        Bundle bundle = new Bundle();
        visible = true;
        this.icon = compat;
        if (compat != null) {
            int type = compat.mType;
            // An unknown type is read from the platform icon where the platform has one
            if (type == IconCompat.TYPE_UNKNOWN) {
                // Below API 23 there is no platform icon to ask, so the type stays unknown and
                // iconResId stays zero.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.M) {
                    Icon platformIcon = compat.toIcon();
                    // From API 28, the platform getType is called directly. On API 23 to 27 it is
                    // looked up by reflection, and any reflection failure logs and yields -1,
                    // which leaves iconResId at zero.
                    if (sdk >= Build.VERSION_CODES.P) {
                        type = platformIcon.getType();
                    } else {
                        try {
                            type = (Integer) platformIcon.getClass().getMethod("getType").invoke(platformIcon);
                        } catch (IllegalAccessException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            type = -1;
                        } catch (InvocationTargetException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            type = -1;
                        } catch (NoSuchMethodException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            type = -1;
                        }
                    }
                }
            }
            if (type == IconCompat.TYPE_RESOURCE) {
                this.iconResId = compat.getResId();
            }
        }
        // The title is stored cut to at most 5120 characters.
        this.title = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
        this.actionIntent = actionIntent;
        this.extras = bundle;
        // This constructor always sets no remote inputs, semantic action 0 and showsUserInterface
        // false. allowGeneratedReplies and visible are set to true.
        this.remoteInputs = null;
        this.dataOnlyRemoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = 0;
        this.visible = true;
        this.showsUserInterface = false;
    }

    /**
     * Returns the held icon. If only iconResId is set, it builds the icon on first call and keeps
     * it; with no icon and a zero id it returns null.
     */
    public IconCompat getIcon() {
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.createWithResource(null, "", this.iconResId);
        }
        return this.icon;
    }
}
