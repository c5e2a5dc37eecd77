package io.healthy.dip.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import unnamed.AnalysisPresenter;
import unnamed.AnalysisService;
import unnamed.AnalysisUiState;
import unnamed.AnalysisView;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.ButtonItem;
import unnamed.ChatBubble;
import unnamed.ChatDependenciesFactory;
import unnamed.ChatFlow;
import unnamed.ChatItem;
import unnamed.ChatItem2;
import unnamed.ChatMessageType;
import unnamed.IntegerResolver;
import unnamed.NextFlowRepository;
import unnamed.QuestionnaireManager;

/**
 * The analysis screen (Routes.analysisActivity): the progress of BaseAnalysisActivity, and below
 * it the sending chat of AnalysisPresenter with its messages, which leads on to the results.
 */
public class AnalysisActivity extends BaseAnalysisActivity implements AnalysisView {
    public AnalysisPresenter sendingPresenter;
    /** The sending chat's buttons waiting for a choice, or null. */
    public ButtonItem pendingButtons;
    private AnalysisUiState.Message shownMessage;
    private int nextRowId = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponentImpl app = AppHolder.appComponent;
        sendingPresenter = new AnalysisPresenter(app.preferencesProvider.get(), app.appUtilsProvider.get(),
                app.orderFlowTimerProvider.get(), app.orderCacheProvider.get(),
                new NextFlowRepository(app.serverProvider.get(), app.orderCacheProvider.get(), app.preferencesProvider.get(), new ChatDependenciesFactory()),
                app.campaignLoggerProvider.get(),
                new QuestionnaireManager(app.serverProvider.get(), app.preferencesProvider.get(), app.jsonFileStoreProvider.get()),
                app.analyticsLoggerProvider.get(), new IntegerResolver.ResourceIntegerResolver(this), null);
        super.onCreate(savedInstanceState);
        sendingPresenter.view = this;
        sendingPresenter.triggerDispatcher.setViewCallbacks(new ChatFlow.ViewCallbacks() {
            @Override
            public void onStateChanged() {
            }

            @Override
            public void onUserInteraction() {
            }

            @Override
            public boolean isVideoPlaying() {
                return false;
            }

            @Override
            public void showItem(ChatItem2 item, boolean soundOn) {
                if (item instanceof ChatBubble) {
                    addRow(ChatMessageType.BOT_BUBBLE, ((ChatBubble) item).text);
                } else if (item instanceof ButtonItem) {
                    pendingButtons = (ButtonItem) item;
                    for (ButtonItem.Button button : pendingButtons.buttons) {
                        addRow(ChatMessageType.BUTTON, button.title);
                    }
                }
            }
        });
        sendingPresenter.triggerDispatcher.advance();
    }

    private void addRow(ChatMessageType type, CharSequence text) {
        adapter.addItem(new ChatItem(type, nextRowId++, text));
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onServiceBound(AnalysisService service) {
        super.onServiceBound(service);
        sendingPresenter.setOrderStore(service);
    }

    @Override
    protected void onDestroy() {
        sendingPresenter.setOrderStore(null);
        sendingPresenter.triggerDispatcher.pause();
        super.onDestroy();
    }

    /** A button of the sending chat chooses in it; the Results row opens the results. */
    @Override
    public void onChatButton(View button) {
        CharSequence title = button instanceof TextView ? ((TextView) button).getText() : null;
        for (int i = 0; pendingButtons != null && i < pendingButtons.buttons.size(); i++) {
            if (pendingButtons.buttons.get(i).title.contentEquals(title)) {
                pendingButtons = null;
                sendingPresenter.triggerDispatcher.selectButton(i);
                return;
            }
        }
        super.onChatButton(button);
    }

    /** The sending chat's message, if any, shows as a row. */
    @Override
    public void render() {
        AnalysisUiState.Message message = sendingPresenter.uiState.message;
        if (message != null && message != shownMessage && adapter != null) {
            shownMessage = message;
            // the sending-info message has its own string (analysis_sending_info is the progress row's)
            String name = message == AnalysisUiState.Message.SENDING_INFO ? "sending_slow" : message.name().toLowerCase(Locale.ROOT);
            int text = getResources().getIdentifier("analysis_" + name, "string", getPackageName());
            addRow(ChatMessageType.BOT_BUBBLE, getString(text));
        }
    }

    @Override
    public void onResultsDone() {
        presenter.openResults();
    }

    @Override
    public void onPcpDone() {
    }

    @Override
    public void onSymptomsDone() {
        finish();
    }

    @Override
    public void onEligibilityDone() {
        finish();
    }
}
