package unnamed;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for androidx.loader's ModernAsyncTask (package-private): the work's future and the flag
 * that tells the work it was cancelled.
 */
public class BackgroundTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public FutureTask<?> future;
}
