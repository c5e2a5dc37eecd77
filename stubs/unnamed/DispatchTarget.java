// Stand-in for the Play services measurement screen service's entry for a change of screen
// (play-services-measurement, not served): what DispatchRunnable hands the old and new screen to.
package unnamed;

import android.os.Bundle;

public interface DispatchTarget {
    void dispatch(ListItemSnapshot from, ListItemSnapshot to, long time, boolean force, Bundle params);
}
