// Stand-in for the Play services measurement worker (play-services-measurement, not served): one
// worker thread that runs PrioritizedTasks from a priority queue, background tasks first.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskScheduler {
    public static final AtomicLong taskIndexCounter = new AtomicLong(Long.MIN_VALUE);
    public final ServiceContainer container;
    private volatile Thread worker;
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                worker = new Thread(runnable, "Measurement Worker");
                worker.setDaemon(true);
                return worker;
            });

    TaskScheduler(ServiceContainer container) {
        this.container = container;
    }

    public void post(Runnable runnable) {
        executor.execute(new PrioritizedTask<Void>(this, runnable, false, "Task exception on worker thread"));
    }

    /** Starts the worker thread if it isn't running yet. */
    public void start() {
        executor.prestartCoreThread();
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
