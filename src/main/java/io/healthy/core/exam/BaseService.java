package io.healthy.core.exam;

import io.healthy.dip.core.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalysisResult;
import unnamed.AnalysisSession;
import unnamed.ProcessQueueTask;
import unnamed.ResultItem;
import unnamed.ServiceListenerRegistry;
import unnamed.ServiceState;

/**
 * The analysis engine behind the analysis service: a queue of sessions run one at a time. Each
 * exam goes to the backend for the algorithm's verdict, and a passing one is then sent as the
 * order's results; every step becomes a ServiceState reported to the listeners.
 */
public class BaseService {
    private static final String HOST = "https://api.example";

    /** Sessions by id (the order id), in the order they were started. */
    public final Map<String, AnalysisSession> sessions = Collections.synchronizedMap(new LinkedHashMap<String, AnalysisSession>());
    public final Status status = new Status();
    public final Uploader uploader = new Uploader();
    public final ServiceListenerRegistry registry = new ServiceListenerRegistry();
    public final Server server;
    private ExecutorService executor;
    private AnalysisSession running;
    /** The session whose request a failing server or connection left pending, until a retry. */
    private volatile AnalysisSession pending;

    public BaseService(Server server) {
        this.server = server;
    }

    /** Queues the exam of this order for analysis. */
    public void start(String id) {
        sessions.put(id, new AnalysisSession(id));
        ensureExecutor();
        execute(new ProcessQueueTask(this));
    }

    public synchronized void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    /** Starts the next queued session unless one is running. */
    public synchronized void processQueue() {
        if (running != null) {
            return;
        }
        List<AnalysisSession> queued = new ArrayList<>();
        synchronized (sessions) {
            for (AnalysisSession session : sessions.values()) {
                if (session.state == ServiceState.QUEUED) {
                    queued.add(session);
                }
            }
        }
        if (queued.isEmpty()) {
            registry.notifyFinished();
            return;
        }
        running = queued.get(0);
        status.cancelled = false;
        setState(running, ServiceState.STARTED);
        analyze(running);
    }

    /** Ends a cancelled session and lets the queue go on. */
    public synchronized void cancel(AnalysisSession session) {
        registry.notifyStateChanged(session.id, ServiceState.CANCELED);
        if (running == session) {
            running = null;
        }
    }

    public void setState(AnalysisSession session, ServiceState state) {
        session.state = state;
        registry.notifyStateChanged(session.id, state);
    }

    private void analyze(final AnalysisSession session) {
        server.request(HOST + "/analyzeExam/" + session.id, Server.Method.POST, null, null, session.id, new Step(session) {
            @Override
            void onReply(JSONObject reply) throws JSONException {
                session.result = AnalysisResult.valueOf(reply.getString("algoResult"));
                if (session.result.success) {
                    setState(session, ServiceState.ALGO_SUCCESS);
                    send(session);
                } else {
                    setState(session, ServiceState.ALGO_FAILED);
                    next(session);
                }
            }
        });
    }

    private void send(final AnalysisSession session) {
        server.request(HOST + "/sendResults/" + session.id, Server.Method.POST, null, null, session.id, new Step(session) {
            @Override
            void onReply(JSONObject reply) throws JSONException {
                JSONArray results = reply.optJSONArray("results");
                List<ResultItem> items = new ArrayList<>();
                for (int i = 0; results != null && i < results.length(); i++) {
                    items.add(new ResultItem(results.getJSONObject(i)));
                }
                session.resultItems = items;
                setState(session, ServiceState.KIT_ID_SENT);
                setState(session, ServiceState.ORDER_SENDING_ENDED);
                next(session);
            }
        });
    }

    private synchronized void next(AnalysisSession session) {
        if (running == session) {
            running = null;
        }
        ensureExecutor();
        execute(new ProcessQueueTask(this));
    }

    /** Sends the request that a failing server or connection left pending again. */
    public void retry() {
        AnalysisSession session = pending;
        pending = null;
        if (session != null && session.state == ServiceState.STARTED) {
            analyze(session);
        } else if (session != null) {
            send(session);
        }
    }

    /** Forgets the sessions. */
    public void release() {
        sessions.clear();
    }

    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * A reply for a session: dropped once the session is cancelled. The server's verdict (an error
     * it answers) ends the session; a failing server (5xx) or no reply leaves it pending.
     */
    private abstract class Step implements Server.Callback<JSONObject> {
        final AnalysisSession session;

        Step(AnalysisSession session) {
            this.session = session;
        }

        abstract void onReply(JSONObject reply) throws JSONException;

        @Override
        public void onSuccess(JSONObject reply) throws JSONException {
            if (!uploader.isCancelled(session.id)) {
                onReply(reply);
            }
        }

        @Override
        public void onError(Server.ServerException e) {
            if (uploader.isCancelled(session.id)) {
                return;
            }
            if (e.statusCode >= 500 || e.statusCode == 0) {
                pending = session;
            } else {
                setState(session, ServiceState.ORDER_RESULTS_ERROR);
                next(session);
            }
        }
    }

    public static final class Status {
        /** Set when the running session was cancelled. */
        public volatile boolean cancelled;
    }

    /** The uploads of the sessions; a cancelled one's replies are dropped. */
    public static final class Uploader {
        private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

        public void cancel(String id) {
            cancelled.add(id);
        }

        boolean isCancelled(String id) {
            return cancelled.contains(id);
        }
    }
}
