/*
 * Builds a list with a centred progress bar in code, creates a ResultsPresenter on a single-thread
 * scheduled executor and attaches itself as its view. Until the presenter calls showResults, the
 * list shows the stored urine result if there is one. showResults either opens an error dialog or
 * replaces the list's adapter, and showRefreshing shows or hides the bar. The dialog's button asks
 * for a refresh, and onDestroy detaches the presenter.
 */
package io.healthy.dip.results;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.base.ErrorDisplay;

import java.util.concurrent.Executors;

import unnamed.AnalysisError;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.RangedResultsAdapter;
import unnamed.ResultHistory;
import unnamed.ResultsData;
import unnamed.ResultsPresenter;

/**
 * The results screen: the order's results as ranged result rows with a footer of their date,
 * refreshed by ResultsPresenter while results are pending; the results stored last show until then.
 */
public class BaseResultsActivity extends BaseActivity implements ResultsPresenter.ResultsView, ErrorDisplay.Listener {
    public RecyclerView recyclerView;
    public ProgressBar progress;
    public ResultsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl app = AppHolder.appComponent;
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progress = new ProgressBar(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(recyclerView);
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        presenter = new ResultsPresenter(app.serverProvider.get(), app.preferencesProvider.get(),
                app.jsonFileStoreProvider.get(), Executors.newSingleThreadScheduledExecutor());
        // the results stored last show with their date while the server is asked
        ResultHistory history = app.resultHistoryProvider.get();
        // Without a stored result, the list stays empty until the first reply.
        if (history.urineResult != null) {
            recyclerView.setAdapter(new RangedResultsAdapter(app.appUtilsProvider.get(), app.preferencesProvider.get(),
                    true, history.urineResult.createdAt, history.urineResult.patchResults));
        }
        // The sound setting is read once here, so isReady keeps returning the value it had at
        // creation even if the setting changes later.
        final boolean sound = app.preferencesProvider.get().isSoundEnabled();
        presenter.attach(this, new ResultsPresenter.Playback() {
            @Override
            public boolean isReady() {
                return sound;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so the presenter stops calling this view as the screen goes away.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showResults(ResultsData data, boolean reloadNicely) {
        // An error leaves the adapter as it was, so the earlier results stay behind the dialog.
        if (data.status != 0) {
            // no reply at all (-1): no network; a status of the server's: its warning
            errorDisplay.show(this, data.status < 0 ? AnalysisError.ERROR_NETWORK : AnalysisError.ERROR_SERVER_WARNING);
            return;
        }
        AppComponentImpl app = AppHolder.appComponent;
        RangedResultsAdapter adapter = new RangedResultsAdapter(app.appUtilsProvider.get(), app.preferencesProvider.get(),
                true, data.createdAt, data.patchResults);
        if (reloadNicely) {
            // swapAdapter with false keeps the current row views for the new adapter to reuse, so
            // a refresh does not blank the list. setAdapter starts afresh.
            recyclerView.swapAdapter(adapter, false);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    /** The error dialog's button asks the server again. */
    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        presenter.refresh();
    }

    @Override
    public void showRefreshing(final boolean refreshing) {
        // runOnUiThread lets a caller on any thread change the bar. The flag is final so that the
        // Runnable can read it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
            }
        });
    }
}
