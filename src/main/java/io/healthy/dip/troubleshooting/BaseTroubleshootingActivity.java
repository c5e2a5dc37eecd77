package io.healthy.dip.troubleshooting;

import android.os.Bundle;
import android.view.View;

import io.healthy.dip.base.ErrorDisplay;
import io.healthy.dip.chat.ChatActivity;

import unnamed.AnalysisError;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.ChatUtils;
import unnamed.InstructionTracker;
import unnamed.TroubleshootingFlow;
import unnamed.TroubleshootingPresenter;

/**
 * Troubleshooting: TroubleshootingPresenter's messages, started at the stage the intent names
 * (EXTRA_STAGE: 0 the scan's time ran out, 5 a dry stick, 10 a scan that could not be analysed;
 * 6 and 11 the same two with a second kit at hand); a message's button answers it.
 */
public class BaseTroubleshootingActivity extends ChatActivity implements TroubleshootingFlow.TroubleshootingView, ErrorDisplay.Listener {
    public static final String EXTRA_STAGE = "stage";
    /** The tag of the troubleshooting chat. */
    public static final int CHAT_TAG = 1;
    /** Each entry stage with the first and the end index of its messages. */
    private static final int[][] ENTRIES = {{0, 0, 6}, {5, 27, 43}, {6, 81, 89}, {10, 65, 76}, {11, 48, 56}};
    public TroubleshootingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl app = AppHolder.appComponent;
        presenter = new TroubleshootingPresenter(new InstructionTracker(), preferences, app.audioPlayerProvider.get(),
                app.analyticsLoggerProvider.get(), app.jsonFileStoreProvider.get(), app.orderCacheProvider.get());
        int stage = getIntent().getIntExtra(EXTRA_STAGE, 0);
        for (int[] entry : ENTRIES) {
            if (entry[0] == stage) {
                presenter.setStage(stage);
                presenter.items.addAll(TroubleshootingPresenter.messages.subList(entry[1], entry[2]));
            }
        }
        if (presenter.items.isEmpty()) {
            presenter.items.addAll(TroubleshootingPresenter.messages.subList(0, 6));
            presenter.setStage(0);
        }
        showItems(presenter.getVisibleItems(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.setView(this);
    }

    @Override
    protected void onPause() {
        presenter.setView(null);
        super.onPause();
    }

    @Override
    public void onChatButton(View button) {
        presenter.advanceFlow();
    }

    @Override
    public void onCancelButton(View button) {
        presenter.onCancelClick();
    }

    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        if (firstButton) {
            ChatUtils.exitTest(this);
        } else {
            presenter.savedError = null;
            presenter.setView(this);
        }
    }
}
