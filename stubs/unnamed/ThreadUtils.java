// Stand-in for the Play services measurement thread check (play-services-measurement, not served):
// work reached on the main thread is deferred to the measurement worker.
package unnamed;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean shouldDefer() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
