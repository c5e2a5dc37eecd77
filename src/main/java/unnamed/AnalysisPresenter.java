/*
 * Runs the analysis chat screen. It turns order-state changes from an AnalysisService into
 * chat-flow events and a rebuilt AnalysisUiState, and it handles the triggers the flow sends back.
 * Order updates arrive through resultCallback, which setOrderStore registers, and handleOrderState
 * routes them to onLocalAlgoDone, handleAlgoFailure, onOrderSendingEnded or onResultsError. A
 * success ending fetches the server's next flow, which may lead on to a questions fetch, and
 * failed requests are retried on the main thread after RETRY_DELAY_MS. Each change to
 * sendingState, pendingConsent or an intro flag is followed by updateUiState, which builds a fresh
 * state and asks the view to render it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.healthy.dip.core.Server;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class AnalysisPresenter implements ChatFlow.ChatListener {
   public final AnalyticsLogger analytics;
   /**
    * Set by whichever of onOrderSendingEnded or onResultsError runs first, and never reset here.
    * Both methods return at once when it is already true, and handleOrderState skips its
    * result-item check once it is set.
    */
   public boolean finished;
   /**
    * Null until setOrderStore supplies a service. Every read checks for null, so with no service
    * the stored states and results count as absent.
    */
   public AnalysisService orderStore;
   public final OrderCache orderManager;
   public final NextFlowRepository nextFlowRepository;
   /**
    * Gates messages with ordinals 10 to 12 in updateUiState. Only the sending-intro trigger sets
    * it.
    */
   public boolean sendingIntroComplete;
   public final QuestionnaireManager questionnaireRepository;
   /**
    * Set only by onResultsError. Once it is true, later sending-timeout triggers change nothing.
    */
   public boolean timedOut;
   public final OrderFlowTimer scanTimeoutTimer;
   /**
    * False until the first sending timeout that arrives with the network available. That first
    * timeout shows SENDING_INFO, and later ones check the stored order instead.
    */
   public boolean timeoutHandled;
   public final CampaignLogger campaignLogger;
   /**
    * Gates messages with ordinals 0 to 6 in updateUiState.
    */
   public boolean introComplete;
   /**
    * Set to CONSENT when eligibility finishes without an eligible result. It is copied into every
    * new state as its prompt and is never cleared in this class.
    */
   public AnalysisUiState.Prompt pendingConsent;
   public final QuestionnaireManager.QuestionsCallback eligibilityCallback;
   public final AppUtils appUtils;
   public final PreferencesStore preferences;
   /**
    * May be null. Each use checks it, so forwards and renders that arrive while no view is set are
    * dropped.
    */
   public AnalysisView view;
   /**
    * The message wanted on screen, or null for none. updateUiState may still hide it until its
    * intro has completed.
    */
   public AnalysisUiState.Message sendingState;
   /**
    * Replaced with a new object by each updateUiState call, never changed in place. The view reads
    * it when render is called.
    */
   public AnalysisUiState uiState;
   public final ChatFlow triggerDispatcher;
   public final NextFlowRepository.NextFlowCallback nextFlowCallback;
   /**
    * Registered with the service in setOrderStore. It is removed in releaseListeners, or when the
    * store is set to null.
    */
   public final ServiceListener resultCallback;
   /** The pause before a failed next-flow or questions request is made again. */
   public static final long RETRY_DELAY_MS = 5000L;
   /**
    * Bound to the main looper, so delayed retries run on the main thread whatever thread reported
    * the failure.
    */
   public final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * The chat engine is built here from the "chat_input_analysis" asset.
     */
    public AnalysisPresenter(PreferencesStore preferences, AppUtils appUtils, OrderFlowTimer scanTimeoutTimer, OrderCache orderManager, NextFlowRepository nextFlowRepository, CampaignLogger campaignLogger, QuestionnaireManager questionnaireRepository, AnalyticsLogger analytics, IntegerResolver resolver, ChatFlow chatFlow) {
        // Each dependency except chatFlow is checked for null up front, so a missing one fails
        // here rather than on first use.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(appUtils, "appUtils");
        Intrinsics.checkNotNullParameter(scanTimeoutTimer, "scanTimeoutTimer");
        Intrinsics.checkNotNullParameter(orderManager, "orderManager");
        Intrinsics.checkNotNullParameter(nextFlowRepository, "nextFlowRepository");
        Intrinsics.checkNotNullParameter(campaignLogger, "campaignLogger");
        Intrinsics.checkNotNullParameter(questionnaireRepository, "questionnaireRepository");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.preferences = preferences;
        this.appUtils = appUtils;
        this.scanTimeoutTimer = scanTimeoutTimer;
        this.orderManager = orderManager;
        this.nextFlowRepository = nextFlowRepository;
        this.campaignLogger = campaignLogger;
        this.questionnaireRepository = questionnaireRepository;
        this.analytics = analytics;
        this.uiState = new AnalysisUiState();
        JSONObject config = appUtils.loadJsonAsset("chat_input_analysis");
        // The asset's JSON feeds the item source of a new ChatFlowImpl. The presenter then
        // registers itself as that flow's listener, so the flow's triggers come back through
        // onTrigger.
        ChatFlowImpl triggerDispatcherInstance = new ChatFlowImpl(new ItemSourceProvider(config), resolver, analytics.listener);
        triggerDispatcherInstance.setChatListener(this);
        this.triggerDispatcher = triggerDispatcherInstance;
        this.resultCallback = new ServiceListener() {
            @Override
            public void onStateChanged(String orderId, ServiceState state) {
                AnalysisPresenter.this.handleOrderState(orderId, state);
            }
        };
        // Must run after triggerDispatcher is assigned, because the new state copies it. The view
        // is still null at this point, so nothing renders yet.
        this.updateUiState();
        this.nextFlowCallback = new NextFlowRepository.NextFlowCallback() {
            @Override
            public void onFailure() {
                AnalysisPresenter presenter = AnalysisPresenter.this;
                NextFlowRepository repository = presenter.nextFlowRepository;
                OrderSession currentOrder = presenter.orderManager.currentOrder;
                String orderId;
                if (currentOrder != null) {
                    orderId = currentOrder.id;
                } else {
                    orderId = null;
                }

                // A retry needs the current order id. With no current order, this throws
                // IllegalStateException instead of scheduling anything.
                if (orderId == null) {
                    throw new IllegalStateException("Required value was null.");
                } else {
                    // asked again after a pause, not at once, while the server or connection stays down
                    final String id = orderId;
                    // The lambda passes this same callback, so every further failure schedules
                    // another attempt after the same delay.
                    presenter.retryHandler.postDelayed(() -> repository.fetchNextFlow(id, this), RETRY_DELAY_MS);
                }
            }

            @Override
            public void onSuccess(OrderSession.OrderStatus nextOrderStatus, Map<SectionCodec.SectionType, ? extends SectionCodec.Section> chatDependencies) {
                Intrinsics.checkNotNullParameter(nextOrderStatus, "nextOrderStatus");
                Intrinsics.checkNotNullParameter(chatDependencies, "chatDependencies");
                String orderId;
                String error;
                // Only three status ordinals are accepted. 10 marks the order HAS_RESULTS; 14 logs
                // the symptoms campaign event and moves to PENDING_SYMPTOMS; 15 moves to
                // PENDING_ELIGIBILITY and fetches questions. Any other status throws, and each
                // accepted branch updates the status before it signals the flow.
                switch (nextOrderStatus.ordinal()) {
                    case 10:
                        AnalysisPresenter.this.orderManager.updateStatus(OrderSession.OrderStatus.HAS_RESULTS);
                        AnalysisPresenter.this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_SUCCESS_RESULTS_EVENT", null));
                        return;
                    case 14:
                        AnalysisPresenter.this.campaignLogger.logCampaignEvent(CampaignLogger.CampaignEvent.SYMPTOMS_AFTER_ANALYZE);
                        AnalysisPresenter.this.orderManager.updateStatus(OrderSession.OrderStatus.PENDING_SYMPTOMS);
                        AnalysisPresenter.this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_SUCCESS_SYMPTOMS_EVENT", null));
                        return;
                    case 15:
                        AnalysisPresenter.this.orderManager.updateStatus(OrderSession.OrderStatus.PENDING_ELIGIBILITY);
                        AnalysisPresenter presenter = AnalysisPresenter.this;
                        QuestionnaireManager questionnaire = presenter.questionnaireRepository;
                        OrderSession currentOrder = presenter.orderManager.currentOrder;
                        if (currentOrder != null) {
                            orderId = currentOrder.id;
                        } else {
                            orderId = null;
                        }

                        if (orderId == null) {
                            error = "Required value was null.";
                            throw new IllegalStateException(error);
                        }

                        // The outcome comes back through eligibilityCallback, whose onSuccess
                        // sends the eligibility event to the flow.
                        questionnaire.fetchQuestions(orderId, presenter.eligibilityCallback);
                        return;
                    default:
                        error = "Unsupported flow in analysis, order status received: " + nextOrderStatus;
                        throw new IllegalStateException(error);
                }
            }
        };
        this.eligibilityCallback = new QuestionnaireManager.QuestionsCallback() {
            @Override
            public void onError() {
                AnalysisPresenter presenter = AnalysisPresenter.this;
                QuestionnaireManager questionnaire = presenter.questionnaireRepository;
                OrderSession currentOrder = presenter.orderManager.currentOrder;
                String orderId;
                if (currentOrder != null) {
                    orderId = currentOrder.id;
                } else {
                    orderId = null;
                }

                // Follows the same rule as the next-flow retry: it throws without a current order
                // id, and otherwise asks again after RETRY_DELAY_MS with this callback.
                if (orderId == null) {
                    throw new IllegalStateException("Required value was null.");
                } else {
                    final String id = orderId;
                    presenter.retryHandler.postDelayed(() -> questionnaire.fetchQuestions(id, this), RETRY_DELAY_MS);
                }
            }

            @Override
            public void onSuccess() {
                AnalysisPresenter.this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_SUCCESS_ELIGIBILITY_EVENT", null));
            }
        };
    }

    /**
     * Handles the triggers the chat flow names, and ignores any name not listed here. Most
     * branches either forward to the view or set a flag and rebuild the UI state.
     */
    @Override
    public void onTrigger(String triggerName, Object triggerData) {
        Intrinsics.checkNotNullParameter(triggerName, "triggerName");
        AnalysisUiState.Message sendingState = null;
        switch (triggerName) {
            case "ANALYSIS_PCP_DONE_TRIGGER":
                AnalysisView pcpView = this.view;
                if (pcpView != null) {
                    pcpView.onPcpDone();
                }
                break;
            case "ANALYSIS_SYMPTOMS_DONE_TRIGGER":
                AnalysisView symptomsView = this.view;
                if (symptomsView != null) {
                    symptomsView.onSymptomsDone();
                }
                break;
            case "ANALYSIS_PCP_SKIPPED_TRIGGER":
                // Skipping PCP needs the current order id. Without an order or an id, execution
                // falls through to the throw below.
                OrderSession currentOrder = this.orderManager.currentOrder;
                String orderId;
                if (currentOrder != null) {
                    orderId = currentOrder.id;
                    if (orderId != null) {
                        QuestionnaireManager questionnaireRepository = this.questionnaireRepository;
                        Intrinsics.checkNotNullParameter(orderId, "orderId");
                        Server server = questionnaireRepository.server;
                        PcpAnswerCallback callback = new PcpAnswerCallback(null, null);
                        Objects.requireNonNull(server);
                        String baseUrl = "https://client.backend.example";
                        String path = String.format("%s/skippedPcp/%s", baseUrl, orderId);
                        // The skip is posted to the server's skippedPcp path for this order. The
                        // status then moves to AFTER_PCP straight away, without waiting for the
                        // reply.
                        server.request(path, Server.Method.POST, null, null, orderId, callback);
                        this.orderManager.updateStatus(OrderSession.OrderStatus.AFTER_PCP);
                        return;
                    }
                }

                throw new IllegalStateException("Current order null");
            case "ANALYSIS_RESULTS_DONE_TRIGGER":
                AnalysisView resultsView = this.view;
                if (resultsView != null) {
                    resultsView.onResultsDone();
                }
                break;
            case "ANALYSIS_SENDING_TIMEOUT_TRIGGER":
                // Once onResultsError has set timedOut, timeouts change nothing.
                if (this.timedOut) {
                    return;
                }

                // Example: with the network up, the first timeout shows SENDING_INFO and sets
                // timeoutHandled. A second timeout shows SENDING_SUPPORT, unless the stored order
                // is in ORDER_ALGO_SUCCESS_PARTNER_PENDING, in which case the results event is
                // sent and the message is cleared. With no network the message is SENDING_NETWORK,
                // whatever the flag says.
                if (!this.appUtils.isNetworkAvailable()) {
                    sendingState = AnalysisUiState.Message.SENDING_NETWORK;
                } else if (this.timeoutHandled) {
                    AnalysisService store = this.orderStore;
                    ServiceState orderState = null;
                    if (store != null) {
                        // The order is read straight from the service's database by the current
                        // order id. A missing service or row counts as not partner-pending.
                        String key = this.preferences.getCurrentOrderId();
                        StoredOrder order = store.database.orderDao.findById(key);
                        if (order != null) {
                            orderState = order.state;
                        }
                    }

                    if (orderState == ServiceState.ORDER_ALGO_SUCCESS_PARTNER_PENDING) {
                        this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_SUCCESS_RESULTS_EVENT", null));
                    } else {
                        sendingState = AnalysisUiState.Message.SENDING_SUPPORT;
                    }
                } else {
                    this.timeoutHandled = true;
                    sendingState = AnalysisUiState.Message.SENDING_INFO;
                }

                // Assigned even when the local value is still null, which clears any message shown
                // before the results event.
                this.sendingState = sendingState;
                this.updateUiState();
                break;
            case "ANALYSIS_ELIGIBILITY_DONE_TRIGGER":
                // Only an EligibilityDependency under the ANALYSIS key with eligible set lets the
                // view continue. A missing entry, another type or an ineligible result shows the
                // consent prompt instead.
                Object dependency = this.orderManager.chatDependencies.get(SectionCodec.SectionType.ANALYSIS);
                EligibilityDependency eligibility = dependency instanceof EligibilityDependency ? (EligibilityDependency) dependency : null;
                if (eligibility != null) {
                    if (eligibility.eligible) {
                        AnalysisView eligibilityView = this.view;
                        if (eligibilityView != null) {
                            eligibilityView.onEligibilityDone();
                        }
                        break;
                    }
                }

                this.pendingConsent = AnalysisUiState.Prompt.CONSENT;
                this.updateUiState();
                break;
            case "ANALYSIS_INTRO_COMPLETE_TRIGGER":
                this.introComplete = true;
                this.updateUiState();
                break;
            case "ANALYSIS_SENDING_INTRO_COMPLETE_TRIGGER":
                this.sendingIntroComplete = true;
                this.updateUiState();
        }
    }

    /**
     * Tells the flow to retry, then clears the current message so any error shown before
     * disappears on the next render.
     */
    public void retrySending() {
        this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_RETRY_EVENT", null));
        this.sendingState = null;
        this.updateUiState();
    }

    /**
     * Picks a boundary message from the failed result's ordinal: 7, 8, 10, 11, 12 and 13 each get
     * their own, and any other ordinal or a null result gets BOUNDARY_GENERAL. Listeners are
     * released before the UI rebuild, so this order sends no further state callbacks here.
     */
    public final void handleAlgoFailure(AnalysisResult algoResult) {
        AnalysisUiState.Message boundaryMessage;
        if (algoResult != null) {
            switch (algoResult.ordinal()) {
                case 7:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_COLOR;
                    break;
                case 8:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_NORMALIZER;
                    break;
                case 10:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_STICK;
                    break;
                case 11:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_SHADOW;
                    break;
                case 12:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_FOCUS;
                    break;
                case 13:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_REFLECTION;
                    break;
                default:
                    boundaryMessage = AnalysisUiState.Message.BOUNDARY_GENERAL;
            }
        } else {
            boundaryMessage = AnalysisUiState.Message.BOUNDARY_GENERAL;
        }

        this.sendingState = boundaryMessage;
        this.releaseListeners();
        this.updateUiState();
    }

    /**
     * Stops the scan timeout timer first, so the timeout is not left running after the local
     * algorithm has succeeded, then logs the event and tells the flow.
     */
    public final void onLocalAlgoDone() {
        this.scanTimeoutTimer.timer.cancel();
        this.analytics.logEvent(false, AnalyticsEvent.LOCAL_ALGO_DONE);
        this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_ALGO_SUCCESS_EVENT", null));
    }

    /**
     * Success ending. It clears the message, logs, and sends the PCP event when PCP is enabled,
     * then fetches the next flow. The finished check makes repeated calls do nothing.
     */
    public final void onOrderSendingEnded() {
        if (!this.finished) {
            this.finished = true;
            this.sendingState = null;
            this.updateUiState();
            AnalyticsLogger logger = this.analytics;
            AnalyticsEvent endedEvent = AnalyticsEvent.ORDER_SENDING_ENDED;
            logger.logEvent(true, endedEvent);
            this.campaignLogger.logCampaignEvent(CampaignLogger.CampaignEvent.RESULTS);
            ChatFlow dispatcher = this.triggerDispatcher;
            boolean pcpEnabled = this.preferences.isPcpEnabled();
            String event;
            if (pcpEnabled) {
                event = "ANALYSIS_SENDING_SUCCESS_PCP_EVENT";
                dispatcher.onEvent(new ChatFlow.FlowEvent(event, null));
            }

            // The server's next flow leads on: results, symptoms or eligibility (nextFlowCallback).
            OrderSession currentOrder = this.orderManager.currentOrder;
            // Throws when there is no current order id; by then the analytics, campaign and PCP
            // events have already gone out.
            if (currentOrder == null || currentOrder.id == null) {
                throw new IllegalStateException("Required value was null.");
            }
            this.nextFlowRepository.fetchNextFlow(currentOrder.id, this.nextFlowCallback);
        }
    }

    /**
     * Error ending, guarded by the same finished flag as onOrderSendingEnded. The stored algorithm
     * result picks the message: ordinals 5 and 15 have their own, and anything else, or no
     * service, gives RESULTS_GENERAL_ERROR.
     */
    public final void onResultsError() {
        if (!this.finished) {
            this.finished = true;
            AnalysisService store = this.orderStore;
            AnalysisResult orderAlgoResult = null;
            if (store != null) {
                String key = this.preferences.getCurrentOrderId();
                orderAlgoResult = store.getAlgoResult(key);
            }

            AnalysisUiState.Message resultsMessage;
            if (orderAlgoResult != null) {
                int ordinal = orderAlgoResult.ordinal();
                switch(ordinal) {
                    case 5:
                        resultsMessage = AnalysisUiState.Message.RESULTS_DRY_STICK;
                        break;
                    case 15:
                        resultsMessage = AnalysisUiState.Message.RESULTS_FLOW_MISMATCH;
                        break;
                    default:
                        resultsMessage = AnalysisUiState.Message.RESULTS_GENERAL_ERROR;
                }
            } else {
                resultsMessage = AnalysisUiState.Message.RESULTS_GENERAL_ERROR;
            }

            this.sendingState = resultsMessage;
            // timedOut is set so later sending timeouts cannot overwrite this message. Listeners
            // are released before the render.
            this.timedOut = true;
            this.releaseListeners();
            this.updateUiState();
        }
    }

    /**
     * Routes a state for one order. When an argument is null, it falls back to the current order
     * id or to the state the service has stored for that order.
     */
    public final void handleOrderState(String orderId, ServiceState resultState) {
        if (orderId == null) {
            orderId = this.preferences.getCurrentOrderId();
        }

        if(resultState == null) {
            if (orderId != null) {
                AnalysisService orderStore = this.orderStore;
                if (orderStore != null) {
                    resultState = orderStore.getOrderState(orderId);
                }
            }
        }

        if (orderId != null) {
            // States for any order other than the current one are dropped; for example, a late
            // callback carrying an earlier order id changes nothing.
            boolean orderMatches = Intrinsics.areEqual(orderId, this.preferences.getCurrentOrderId());
            if (orderMatches && resultState != null) {
                // Ordinal 3 runs onLocalAlgoDone, 4 runs handleAlgoFailure with the stored result,
                // 25 ends in success, 27 and 31 end in error, and 29 and 30 send the results
                // event. Any other ordinal is ignored.
                switch (resultState.ordinal()) {
                    case 3:
                        this.onLocalAlgoDone();
                        return;
                    case 4: {
                        AnalysisService store = this.orderStore;
                        handleAlgoFailure(store != null ? store.getAlgoResult(this.preferences.getCurrentOrderId()) : null);
                        return;
                    }
                    case 19:
                    case 20: {
                        // For ordinals 19 and 20 the stored result items decide: a non-empty list
                        // ends in success, while an empty or missing list ends in error. Once
                        // finished is set, nothing is read.
                        if (finished) {
                            return;
                        }
                        AnalysisService store = this.orderStore;
                        List<ResultItem> items = null;
                        if (store != null) {
                            items = store.getResultItems(orderId);
                        }
                        if (items != null && !items.isEmpty()) {
                            this.onOrderSendingEnded();
                        } else {
                            this.onResultsError();
                        }
                        return;
                    }
                    case 25:
                        this.onOrderSendingEnded();
                        return;
                    case 27:
                        this.onResultsError();
                        return;
                    case 29:
                    case 30:
                        this.triggerDispatcher.onEvent(new ChatFlow.FlowEvent("ANALYSIS_SENDING_SUCCESS_RESULTS_EVENT", null));
                        return;
                    case 31:
                        this.onResultsError();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Stops service callbacks, clears the service's copy of the current order, then clears the
     * stored current id. The id is still readable for the clearOrder call because
     * clearCurrentOrder comes last.
     */
    public final void releaseListeners() {
        AnalysisService service = this.orderStore;
        if (service != null) {
            service.removeListener(this.resultCallback);
        }

        AnalysisService store = this.orderStore;
        if (store != null) {
            store.clearOrder(this.preferences.getCurrentOrderId());
        }

        this.preferences.clearCurrentOrder();
    }

    /**
     * A null store unregisters the callback from the old service and drops it. A non-null store is
     * registered, and the current order's state is replayed so that a service connecting late
     * still drives the screen.
     */
    public void setOrderStore(AnalysisService store) {
        if (store == null) {
            AnalysisService service = this.orderStore;
            if (service != null) {
                service.removeListener(this.resultCallback);
            }

            this.orderStore = store;
        } else {
            this.orderStore = store;
            if (store != null) {
                store.addListener(this.resultCallback);
            }

            AnalysisService current = this.orderStore;
            if (current != null) {
                ServiceState orderState = current.getOrderState(this.preferences.getCurrentOrderId());
                if (orderState != null) {
                    // Ordinals 0 to 2 need no catch-up, so the method returns and waits for
                    // callbacks.
                    switch (orderState.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            return;
                        default:
                            AnalysisService service = this.orderStore;
                            AnalysisResult algoResult;
                            if (service != null) {
                                String key = this.preferences.getCurrentOrderId();
                                algoResult = service.getAlgoResult(key);
                            } else {
                                algoResult = null;
                            }

                            AnalysisService orderService = this.orderStore;
                            boolean unprocessed;
                            if (orderService != null) {
                                String key = this.preferences.getCurrentOrderId();
                                unprocessed = !orderService.isProcessed(key);
                            } else {
                                unprocessed = false;
                            }

                            // A failed result that the service has not yet processed shows the
                            // boundary message. Otherwise the local step is marked done and the
                            // state is routed as a callback would route it; for example, a stored
                            // ordinal 25 ends in onOrderSendingEnded.
                            if (algoResult != null && !algoResult.success && unprocessed) {
                                handleAlgoFailure(algoResult);
                            } else {
                                onLocalAlgoDone();
                                handleOrderState(null, orderState);
                            }
                            return;
                    }
                }
            }
        }
    }

    /**
     * Builds a new state from the current fields, publishes it and asks the view, if any, to
     * render it.
     */
    public final void updateUiState() {
        AnalysisUiState nextState = new AnalysisUiState();
        nextState.chatFlow = triggerDispatcher;
        // A message stays hidden until the intro it belongs to has completed
        AnalysisUiState.Message visibleState;
        if (this.sendingState != null) {
            switch (this.sendingState.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Example: a message with ordinal 2 set before the intro trigger stays null in
                    // the state. That trigger calls this method again, and the message then
                    // appears.
                    visibleState = this.introComplete ? this.sendingState : null;
                    break;
                // Ordinals 10 to 12 wait for the sending intro instead, and any other ordinal
                // shows at once.
                case 10:
                case 11:
                case 12:
                    visibleState = this.sendingIntroComplete ? this.sendingState : null;
                    break;
                default:
                    visibleState = this.sendingState;
                    break;
            }
        } else {
            visibleState = this.sendingState;
        }
        nextState.message = visibleState;
        nextState.prompt = this.pendingConsent;
        String resolvedName = preferences.getDisplayName();
        // The display name and hostname from preferences must be non-null; otherwise the check
        // throws before the new state is published.
        Intrinsics.checkNotNullParameter(resolvedName, "<set-?>");
        nextState.displayName = resolvedName;
        String resolvedHostname = preferences.getHostname();
        Intrinsics.checkNotNullParameter(resolvedHostname, "<set-?>");
        nextState.hostname = resolvedHostname;
        // The state is swapped in before render, so the view reads the new one.
        this.uiState = nextState;
        AnalysisView currentView = this.view;
        if (currentView != null) {
            currentView.render();
        }
    }

    public enum PcpStatus {
        PENDING,
        UNKNOWN,
        SKIPPED,
        CONFIRMED,
        UNCONFIRMED,
        NOPCP
    }
}
