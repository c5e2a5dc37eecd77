package unnamed;

import io.healthy.core.exam.BaseService;

/** Runs the analysis service's next queued session. */
public class ProcessQueueTask implements Runnable {
    public final BaseService service;

    public ProcessQueueTask(BaseService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.processQueue();
    }
}
