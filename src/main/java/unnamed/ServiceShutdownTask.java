/*
 * Runnable that stops a BaseService by calling release and then shutdown, in that order.
 */
package unnamed;

import io.healthy.core.exam.BaseService;

public class ServiceShutdownTask implements Runnable {
    public final BaseService service;

    public ServiceShutdownTask(BaseService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.release();
        service.shutdown();
    }
}
