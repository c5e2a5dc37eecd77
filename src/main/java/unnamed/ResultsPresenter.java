package unnamed;

import io.healthy.dip.core.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The results screen's presenter: asks the backend for the current order's results, hands each
 * reply to a refresh pass (ResultsRefreshTask) on its scheduler, and keeps the last complete
 * results and the doctor's diagnosis in resultHistory.json (read back by ResultHistory).
 */
public final class ResultsPresenter {
    public interface ResultsView {
        void showResults(ResultsData data, boolean reloadNicely);

        void showRefreshing(boolean refreshing);
    }

    /** Whether the screen's sound can play the results' narration now. */
    public interface Playback {
        boolean isReady();
    }

    /** A page of the screen; its audio state is nonzero once its narration has arrived. */
    public static final class Page {
        public int audioState;

        public int getAudioState() {
            return audioState;
        }
    }

    /** After this many refreshes the screen reloads its list gently instead of at once. */
    public static int reloadThreshold = 1;

    public final Server server;
    public final PreferencesStore preferences;
    public final JsonFileStore store;
    public final ScheduledExecutorService scheduler;
    public final List<Page> pages = new ArrayList<>();
    public int pageIndex;
    public Playback playback;
    public ResultsView view;
    public int refreshCount;

    public ResultsPresenter(Server server, PreferencesStore preferences, JsonFileStore store, ScheduledExecutorService scheduler) {
        this.server = server;
        this.preferences = preferences;
        this.store = store;
        this.scheduler = scheduler;
        pages.add(new Page());
    }

    public void attach(ResultsView view, Playback playback) {
        this.view = view;
        this.playback = playback;
        refresh();
    }

    public void detach() {
        view = null;
        scheduler.shutdownNow();
    }

    /** A refresh asked for by the screen (its start, or the user). */
    public void refresh() {
        refreshCount++;
        setRefreshing(true);
        load();
    }

    public void load() {
        String orderId = preferences.getCurrentOrderId();
        if (orderId == null) {
            // sending has ended and cleared the current order: the order whose results were taken last
            orderId = preferences.sharedPreferences.getString("lastResultsOrderId", null);
        }
        server.request("https://api.example/results/" + orderId, Server.Method.GET, null, null, orderId,
                new Server.Callback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject reply) throws JSONException {
                        ResultsData data = ResultsData.fromJson(reply);
                        pages.get(pageIndex).audioState = reply.optInt("audioState");
                        if (data.status == 0 && data.pendingCount == 0) {
                            saveHistory(reply);
                        }
                        pass(data);
                    }

                    @Override
                    public void onError(Server.ServerException e) {
                        pass(ResultsData.failed(e.statusCode));
                    }
                });
    }

    private void pass(ResultsData data) {
        if (!scheduler.isShutdown()) {
            scheduler.execute(new ResultsRefreshTask(this, data));
        }
    }

    private void saveHistory(JSONObject reply) throws JSONException {
        JSONObject urineResult = new JSONObject().put("createdAt", reply.getLong("createdAt"))
                .put("patchResults", reply.getJSONArray("patchResults"));
        JSONObject diagnosis = reply.optJSONObject("diagnosis");
        JSONObject history = new JSONObject().put("urineResult", urineResult).put("diagnosis", diagnosis)
                .put("resultsType", (diagnosis != null ? ResultHistory.ResultsType.RESULTS_WITH_DIAGNOSIS
                        : ResultHistory.ResultsType.ONLY_RESULTS).name());
        store.write(history, null, "resultHistory.json");
    }

    public void setRefreshing(boolean refreshing) {
        ResultsView view = this.view;
        if (view != null) {
            view.showRefreshing(refreshing);
        }
    }
}
