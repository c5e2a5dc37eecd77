// Stand-in for the Play services measurement screen record (play-services-measurement, not served):
// one screen's id, name and class, with ScreenInfoWriter (puts it into an event's params).
package unnamed;

import android.os.Bundle;

public final class ListItemSnapshot {
    public final String screenName, screenClass;
    public final long screenId;

    public ListItemSnapshot(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}

final class ScreenInfoWriter {
    /** Puts the screen into the params; keeps screen params already there unless `overwrite`. */
    static void write(ListItemSnapshot screen, Bundle params, boolean overwrite) {
        if (screen == null || (!overwrite && params.containsKey("screen_id"))) {
            return;
        }
        params.putString("screen_name", screen.screenName);
        params.putString("screen_class", screen.screenClass);
        params.putLong("screen_id", screen.screenId);
    }
}
