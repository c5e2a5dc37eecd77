package io.healthy.dip.analysis;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.healthy.dip.core.Server;

import java.util.Locale;

import kotlin.Unit;

import unnamed.AnalysisPresenter;
import unnamed.AnalysisService;
import unnamed.AnalysisUiState;
import unnamed.AnalysisView;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.BlockRenderer;
import unnamed.ChatBubble;
import unnamed.ChatDependenciesFactory;
import unnamed.ChatFragment;
import unnamed.ChatUtils;
import unnamed.DialogContent;
import unnamed.IntegerResolver;
import unnamed.NextFlowRepository;
import unnamed.OrderCache;
import unnamed.OrderSession;
import unnamed.PcpConfirmationCallback;
import unnamed.QuestionnaireManager;
import unnamed.R;

/**
 * The analysis screen (Routes.analysisActivity): the progress of BaseAnalysisActivity, and below
 * it the sending chat of AnalysisPresenter with its messages, which leads on to the results.
 */
public class AnalysisActivity extends BaseAnalysisActivity implements AnalysisView {
    public AnalysisPresenter sendingPresenter;
    /** The sending chat's script (assets/chat_input_analysis.json). */
    public static final String CHAT_SCRIPT = "chat_input_analysis";
    public ChatFragment chatFragment;
    private AnalysisUiState.Message shownMessage;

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
        // the sending chat plays in a chat screen of its own, below the progress list
        FrameLayout chat = new FrameLayout(this);
        chat.setId(R.id.chat_container);
        ((ViewGroup) recyclerView.getParent()).addView(chat, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        chatFragment = ChatFragment.newInstance(CHAT_SCRIPT);
        chatFragment.setFlow(sendingPresenter.triggerDispatcher);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_container, chatFragment).commitNow();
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
        sendingPresenter.retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The sending chat's message, if any, shows in the chat. */
    @Override
    public void render() {
        AnalysisUiState.Message message = sendingPresenter.uiState.message;
        if (message != null && message != shownMessage && chatFragment != null && chatFragment.getView() != null) {
            shownMessage = message;
            // the sending-info message has its own string (analysis_sending_info is the progress row's)
            String name = message == AnalysisUiState.Message.SENDING_INFO ? "sending_slow" : message.name().toLowerCase(Locale.ROOT);
            int text = getResources().getIdentifier("analysis_" + name, "string", getPackageName());
            chatFragment.showItem(new ChatBubble(message.name(), null, null, null, getString(text), null, false, null, false, null), true);
        }
    }

    @Override
    public void onResultsDone() {
        presenter.openResults();
    }

    /**
     * The PCP step is done: the order waits for its doctor's confirmation, whose status the server
     * gives; an order already confirmed says so, else its results are shared.
     */
    @Override
    public void onPcpDone() {
        final AppComponentImpl app = AppHolder.appComponent;
        OrderCache orders = app.orderCacheProvider.get();
        orders.updateStatus(OrderSession.OrderStatus.CLIENT_PENDING_PCP);
        String orderId = orders.currentOrder.id;
        app.serverProvider.get().request("https://client.backend.example/pcpConfirmationStatus/" + orderId, Server.Method.GET,
                null, null, orderId, new PcpConfirmationCallback(sendingPresenter.questionnaireRepository, null, () -> {
                    String status = app.preferencesProvider.get().sharedPreferences.getString("pcpConfirmationStatus", null);
                    DialogContent dialog = AnalysisPresenter.PcpStatus.CONFIRMED.name().equals(status)
                            ? new DialogContent.PcpAlreadyConfirmed() : new DialogContent.PcpSuccess();
                    dialog.renderTo(new BlockRenderer(this, errorDisplay.analytics, null));
                    return Unit.INSTANCE;
                }));
    }

    /** The order's symptoms are still open: the launcher asks them, then shows this order's results. */
    @Override
    public void onSymptomsDone() {
        ChatUtils.exitTest(this, true);
    }

    /** The order's eligibility is still open: the launcher asks it, then the symptoms, then shows the results. */
    @Override
    public void onEligibilityDone() {
        ChatUtils.exitTest(this, true);
    }
}
