package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueue;
import kotlinx.coroutines.scheduling.Task;

public final class GlobalQueue extends LockFreeTaskQueue<Task> {

    /**
     * Passes false to the LockFreeTaskQueue constructor (not single-consumer) and adds no behaviour of its own.
     */
    public GlobalQueue() {
        super(false);
    }
}
