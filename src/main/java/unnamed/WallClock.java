package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * TimeSource backed by System.currentTimeMillis, so values follow the wall clock and can jump when
 * the clock is changed.
 */
public class WallClock implements TimeSource
{
    public static final WallClock instance;
    
    static {
        instance = new WallClock();
    }
    
    @RecentlyNonNull
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
