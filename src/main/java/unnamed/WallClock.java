package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

/**
 * Clock backed by System.currentTimeMillis, so values follow the wall clock and can jump when
 * the clock is changed.
 */
public class WallClock implements Clock
{
    public static final WallClock instance;
    
    static {
        instance = new WallClock();
    }
    
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public long nanoTime() {
        return System.nanoTime();
    }

    public long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }
}
