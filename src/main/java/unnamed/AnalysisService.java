package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import io.healthy.core.exam.BaseService;

import java.util.Collections;
import java.util.List;

/**
 * The bound analysis service: the analysis screen's presenters read the sessions' states and
 * results here and listen to their changes.
 */
public class AnalysisService extends Service {
    public BaseService service;
    public final Database database = new Database();

    @Override
    public void onCreate() {
        super.onCreate();
        service = new BaseService(AppHolder.appComponent.serverProvider.get());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        // Queued after any running task, so the sessions are released once it is done.
        service.ensureExecutor();
        service.execute(new ServiceShutdownTask(service));
        super.onDestroy();
    }

    /** Starts the analysis of an order's exam unless it has a session whose outcome is still to be dealt with. */
    public void startAnalysis(String id) {
        if (id != null && (!service.sessions.containsKey(id) || isProcessed(id))) {
            service.start(id);
        }
    }

    public AnalysisResult getAlgoResult(String id) {
        AnalysisSession session = id != null ? service.sessions.get(id) : null;
        return session != null ? session.result : null;
    }

    public ServiceState getOrderState(String id) {
        AnalysisSession session = id != null ? service.sessions.get(id) : null;
        return session != null ? session.state : null;
    }

    /** True once a presenter has dealt with the session's outcome (clearOrder). */
    public boolean isProcessed(String id) {
        AnalysisSession session = id != null ? service.sessions.get(id) : null;
        return session != null && session.processed;
    }

    public List<ResultItem> getResultItems(String id) {
        AnalysisSession session = id != null ? service.sessions.get(id) : null;
        return session != null ? session.resultItems : Collections.<ResultItem>emptyList();
    }

    public void addListener(ServiceListenerRegistry.Listener listener) {
        service.registry.add(listener);
    }

    public void removeListener(ServiceListenerRegistry.Listener listener) {
        service.registry.remove(listener);
    }

    /** Marks the session's outcome as dealt with; its state stays readable. */
    public void clearOrder(String id) {
        AnalysisSession session = id != null ? service.sessions.get(id) : null;
        if (session != null) {
            session.processed = true;
        }
    }

    public final class LocalBinder extends Binder {
        public AnalysisService getService() {
            return AnalysisService.this;
        }
    }

    /** The orders the service knows, as stored records. */
    public final class Database {
        public final OrderDao orderDao = new OrderDao();
    }

    public final class OrderDao {
        public StoredOrder findById(String id) {
            return id != null ? service.sessions.get(id) : null;
        }
    }
}
