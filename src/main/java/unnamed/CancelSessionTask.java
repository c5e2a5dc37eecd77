package unnamed;

import io.healthy.core.exam.BaseService;

/** Ends a cancelled analysis session on the service's executor. */
public class CancelSessionTask implements Runnable {
    public final BaseService service;
    public final AnalysisSession session;

    public CancelSessionTask(BaseService service, AnalysisSession session) {
        this.service = service;
        this.session = session;
    }

    @Override
    public void run() {
        service.cancel(session);
    }
}
