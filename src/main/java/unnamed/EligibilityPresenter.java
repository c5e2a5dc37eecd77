/*
 * Drives the eligibility chat. It starts in chat mode, reacts to chat triggers and questionnaire
 * events, stores answers and selections in the questionnaire repository, and publishes state
 * snapshots to an optional ChatView. The constructor makes sure the repository holds eligibility
 * answers, creating them if absent, and keys the progress tracker by their version. The chat and
 * questionnaire fields must be set before updateState or onDealBreakerReached runs. A done trigger
 * switches to questionnaire mode, and a successful questionnaire completion either returns to chat
 * or shows the questionnaire, depending on pendingStep.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

public final class EligibilityPresenter implements ChatFlow.ChatListener, QuestionnaireSession.QuestionnaireListener {

    public ChatView listener;
    public ChatState chatState;
    public ChatState.ChatMode chatMode;
    public final QuestionnaireManager.QuestionnaireType questionnaireType;
    public final QuestionnaireMetadata progressTracker;
    /**
     * Decides what a successful questionnaire completion leads to; when null, completion only
     * stores the answers.
     */
    public ChatState.Step pendingStep;
    /**
     * Must be assigned before updateState, which throws an uninitialized-property exception if
     * this is null.
     */
    public ChatFlow chat;
    public QuestionnaireSession questionnaire;
    public final AppUtils appUtils;
    public final QuestionnaireManager questionnaireRepository;
    public final OrderCache orderManager;
    public final AnalyticsLogger analytics;
    public final IntegerResolver resolver;

    public EligibilityPresenter(AppUtils appUtils, QuestionnaireManager questionnaireRepository, OrderCache orderManager, AnalyticsLogger analytics, IntegerResolver resolver) {
        Intrinsics.checkNotNullParameter(appUtils, "appUtils");
        Intrinsics.checkNotNullParameter(questionnaireRepository, "questionnaireRepository");
        Intrinsics.checkNotNullParameter(orderManager, "orderManager");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.appUtils = appUtils;
        this.questionnaireRepository = questionnaireRepository;
        this.orderManager = orderManager;
        this.analytics = analytics;
        this.resolver = resolver;
        this.chatState = new ChatState();
        this.chatMode = ChatState.ChatMode.CHAT;
        this.questionnaireType = QuestionnaireManager.QuestionnaireType.ELIGIBILITY;
        // Lazily creates the repository state, so the version lookup below has answers to read.
        if (questionnaireRepository.stateFor(this.questionnaireType).answers == null) {
            questionnaireRepository.initializeState(this.questionnaireType);
        }
        AnswersData answers = questionnaireRepository.stateFor(this.questionnaireType).answers;
        // Reached only if initializeState left answers null; the presenter cannot build its
        // tracker without a version.
        if (answers == null) {
            throw new IllegalStateException("Eligibility answers data not initialized");
        }
        this.progressTracker = new QuestionnaireMetadata("eligibility", answers.version);
    }

    @Override
    public void onTrigger(String triggerName, Object value) {
        Intrinsics.checkNotNullParameter(triggerName, "triggerName");
        // The hash check is a quick filter before the exact equals comparison; trigger names that
        // match neither branch are ignored.
        int hash = triggerName.hashCode();
        if (hash != -1830572691) {
            if (hash == 1282292707 && triggerName.equals("SYMPTOMS_INTRO_DONE_TRIGGER")) {
                this.analytics.logEvent(false, AnalyticsEvent.SYMPTOMS_I_AM_READY_CLICK, "Symptoms Intro ChatA");
                ChatView listener = this.listener;
                if (listener != null) {
                    listener.onSymptomsIntroDone();
                    return;
                }
                return;
            }
            return;
        }
        if (triggerName.equals("ELIGIBILITY_DONE_TRIGGER")) {
            this.analytics.logEvent(false, AnalyticsEvent.ELIGIBILITY_LETS_GO_CLICK, "Eligibility Chat");
            // Switching the mode alone changes nothing on screen; updateState publishes it.
            this.chatMode = ChatState.ChatMode.QUESTIONNAIRE;
            updateState();
        }
    }

    @Override
    public void onIndexesSelected(List<Integer> indexes) {
        Intrinsics.checkNotNullParameter(indexes, "indexes");
        this.questionnaireRepository.setIndexes(this.questionnaireType, indexes);
    }

    @Override
    public void onDealBreakerReached() {
        Object[] args = new Object[1];
        QuestionnaireSession questionnaireSession = this.questionnaire;
        // Throws if questionnaire is unset, even though the event itself carries only the tracker
        // version.
        if (questionnaireSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionnaire");
            throw null;
        }
        args[0] = this.progressTracker.version;
        this.analytics.logEvent(false, AnalyticsEvent.REACHED_DEAL_BREAKER, args);
        ChatView chatView = this.listener;
        if (chatView != null) {
            chatView.showDealBreaker();
        }
    }

    @Override
    public void onQuestionnaireDone(boolean success, JSONObject answers) {
        Intrinsics.checkNotNullParameter(answers, "answers");
        // Answers are stored whether or not the questionnaire succeeded; only the follow-up step
        // depends on success.
        this.questionnaireRepository.setAnswers(this.questionnaireType, success, answers);
        if (success) {
            ChatState.Step step = this.pendingStep;
            if (step != null) {
                // The first Step constant marks the order as awaiting symptoms and returns to chat
                // mode. The second asks the view to show the questionnaire. Any other step, or a
                // null pendingStep, does nothing more.
                int ordinal = step.ordinal();
                if (ordinal == 0) {
                    this.orderManager.updateStatus(OrderSession.OrderStatus.PENDING_SYMPTOMS);
                    this.chatMode = ChatState.ChatMode.CHAT;
                    updateState();
                    return;
                }
                if (ordinal == 1) {
                    ChatView chatView = this.listener;
                    if (chatView != null) {
                        chatView.showQuestionnaire();
                    }
                }
            }
        }
    }

    public final void updateState() {
        // A fresh snapshot replaces the field instead of mutating it, so an earlier ChatState
        // object stays as it was.
        ChatState chatState = new ChatState();
        chatState.chatMode = this.chatMode;
        ChatFlow currentChat = this.chat;
        if (currentChat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chat");
            throw null;
        }
        chatState.chat = currentChat;
        QuestionnaireSession currentQuestionnaire = this.questionnaire;
        if (currentQuestionnaire == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionnaire");
            throw null;
        }
        chatState.questionnaire = currentQuestionnaire;
        chatState.progressTracker = this.progressTracker;
        chatState.pendingStep = this.pendingStep;
        this.chatState = chatState;
        // With no view attached, the snapshot is only kept in chatState.
        ChatView chatView = this.listener;
        if (chatView != null) {
            chatView.showChat();
        }
    }
}
