/*
 * FutureTask ordered for a priority queue: background tasks sort before the others, and within the
 * same kind the task created earlier comes first, by a shared sequence index. An exception the
 * task raises is logged with its description before being stored.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final boolean background;
    /**
     * Taken from a shared counter at construction, so creation order sets queue order within a
     * kind; reaching Long.MAX_VALUE is logged.
     */
    public final long index = TaskScheduler.taskIndexCounter.getAndIncrement();
    public final String description;
    public final TaskScheduler manager;

    public PrioritizedTask(TaskScheduler executor, Runnable runnable, boolean background, String name) {
        super(runnable, null);
        manager = executor;
        description = name;
        this.background = background;
        if (index == Long.MAX_VALUE) {
            executor.container.getLog().error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskScheduler executor, Callable callable, boolean background) {
        super(callable);
        manager = executor;
        // Callable tasks log a fixed message as their description.
        description = "Task exception on worker thread";
        this.background = background;
        if (index == Long.MAX_VALUE) {
            executor.container.getLog().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PrioritizedTask<?> otherTask = (PrioritizedTask<?>) other;
        if (background != otherTask.background) {
            // A background task compared with a foreground one gives -1, so the background task
            // comes first.
            return background ? -1 : 1;
        }
        if (index < otherTask.index) {
            return -1;
        }
        // Only equal indices reach here; they are logged as a warning and compare as equal.
        if (index <= otherTask.index) {
            manager.container.getLog().warning.log("Two tasks share the same index. index", index);
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable exception) {
        manager.container.getLog().error.log(description, exception);
        super.setException(exception);
    }
}
