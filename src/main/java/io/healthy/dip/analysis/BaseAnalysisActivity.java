package io.healthy.dip.analysis;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import io.healthy.dip.base.ErrorDisplay;
import io.healthy.dip.camera.CameraActivity;
import io.healthy.dip.chat.ChatActivity;
import io.healthy.dip.exam.ExamService;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

import unnamed.AnalysisError;
import unnamed.AnalysisProgressPresenter;
import unnamed.AnalysisResultsController;
import unnamed.AnalysisService;
import unnamed.AnalysisStage;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.ChatItemAdapter;
import unnamed.ChatItem;
import unnamed.ChatItemType;
import unnamed.ChatMessageType;
import unnamed.ChatUtils;
import unnamed.CountdownTimer;
import unnamed.DelayedItem;
import unnamed.InstructionTracker;

/**
 * The analysis screen: the exam's progress while the bound analysis service analyses and sends
 * it (AnalysisResultsController), in the old-chat list. The cancel button cancels, the Results
 * button opens the results.
 */
public class BaseAnalysisActivity extends ChatActivity
        implements AnalysisProgressPresenter.AnalysisView, ChatItemAdapter.ChatAdapterListener, ErrorDisplay.Listener {
    public AnalysisResultsController presenter;
    public AnalysisService analysisService;
    public boolean isServiceBound;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            analysisService = ((AnalysisService.LocalBinder) binder).getService();
            analysisService.startAnalysis(presenter.sessionHolder.getSessionId());
            onServiceBound(analysisService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onServiceBound(null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl app = AppHolder.appComponent;
        presenter = new AnalysisResultsController(new InstructionTracker(), app.appUtilsProvider.get(), preferences,
                app.orderFlowTimerProvider.get(), new CountdownTimer(), app.analyticsLoggerProvider.get(),
                app.audioPlayerProvider.get(), app.jsonFileStoreProvider.get(), app.orderCacheProvider.get());
        // the analysis with its countdown, what follows it, then the sending progress and the results
        presenter.items.add(new DelayedItem(AnalysisStage.ANALYZING));
        for (AnalysisStage stage : AnalysisProgressPresenter.ALL_STAGES.subList(1, 5)) {
            if (stage != AnalysisStage.SENDING_PROGRESS) {
                presenter.items.add(stage);
            }
        }
        presenter.addProgressItem();
        presenter.setStage(0);
        showItems(presenter.getVisibleItems(), this);
        isServiceBound = bindService(new Intent(this, ExamService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /** The bound service (null: gone) reaches the presenters. */
    public void onServiceBound(AnalysisService service) {
        presenter.setAnalysisService(service);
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
    protected void onDestroy() {
        presenter.setAnalysisService(null);
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        super.onDestroy();
    }

    /** A stage with a countdown shows as a progress ring. */
    @Override
    public ChatItem createChatItem(ChatItemType step) {
        ChatItem item = super.createChatItem(step);
        if (!step.hasTimer()) {
            return item;
        }
        ChatItem ring = new ChatItem(ChatMessageType.PROGRESS_RING, item.id, item.text);
        ring.animating = true;
        return ring;
    }

    @Override
    public void onChatButton(View button) {
        presenter.openResults();
    }

    @Override
    public void onCancelButton(View button) {
        presenter.onButtonPressed();
    }

    /**
     * A boundary condition scans again; a dry stick or an analysis error leads to troubleshooting
     * at its entry stage (the second kit's one when the user has more kits); a cancel exits the test;
     * the server's dialogs wait for the sending again.
     */
    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        boolean moreKits = preferences.isMultipleKitsEnabled();
        switch (error) {
            case CANCEL:
            case CANCEL_CRITICAL:
                if (firstButton) {
                    ChatUtils.exitTest(this);
                }
                break;
            case ERROR_SERVER_CANCEL:
                if (!firstButton) {
                    ChatUtils.exitTest(this);
                    break;
                }
                // Try again: as the other server dialogs
            case ERROR_SERVER_WARNING:
            case ERROR_NETWORK:
                // the request left pending goes again, and the sending countdown starts over
                if (analysisService != null) {
                    analysisService.service.retry();
                }
                presenter.startProgressTimer(-1.0F, 30000L);
                break;
            case ERROR_RESULTS_DRY:
                troubleshoot(moreKits ? 6 : 5);
                break;
            case ERROR_RESULTS_GENERAL:
                troubleshoot(moreKits ? 11 : 10);
                break;
            case BOUNDARY_COLOR:
            case BOUNDARY_NORMALIZER:
            case BOUNDARY_STICK:
            case BOUNDARY_SHADOW:
            case BOUNDARY_FOCUS:
            case BOUNDARY_REFLECTION:
            case BOUNDARY_UNKNOWN:
                startActivity(new Intent(this, CameraActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
            default:
                break;
        }
    }

    private void troubleshoot(int stage) {
        startActivity(new Intent(this, BaseTroubleshootingActivity.class)
                .putExtra(BaseTroubleshootingActivity.EXTRA_STAGE, stage));
        finish();
    }

    @Override
    public void onItemClicked(int itemId) {
    }

    @Override
    public void onItemRetried(int itemId) {
    }

    @Override
    public void onItemDismissed(int itemId) {
    }
}
