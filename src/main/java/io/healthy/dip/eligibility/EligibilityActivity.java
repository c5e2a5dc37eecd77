/*
 * Starts an order's flow and picks its path from the saved state and the order status. It can
 * restore the chat, open the results, skip to the symptoms step, or fetch the order's questions.
 * startEligibility wires an EligibilityPresenter, a QuestionnaireFlow and a ChatFlowImpl together,
 * with this activity as the presenter's listener, and hosts them in a ChatFragment. The question
 * panel builds one widget per question type in showQuestion and reads it back in onNextClicked.
 * Answers are stored through QuestionnaireManager as the user goes and submitted when a
 * questionnaire can end. The `asked` field switches the panel from the eligibility questions to
 * the symptoms ones.
 */
package io.healthy.dip.eligibility;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import io.healthy.dip.authentication.PhoneLoginActivity;
import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.base.ErrorDisplay;
import io.healthy.dip.instruction.BaseInstructionActivity;
import io.healthy.dip.questionnaire.base.TopBar;
import io.healthy.dip.questionnaire.form_view.FormLayout;
import io.healthy.dip.results.ResultsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

import unnamed.AnalysisError;
import unnamed.Answers;
import unnamed.AnswersData;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.AppUtils;
import unnamed.BooleanAnswer;
import unnamed.BooleanQuestion;
import unnamed.ChatFlow;
import unnamed.ChatFlowImpl;
import unnamed.ChatFragment;
import unnamed.ChatState;
import unnamed.ChatView;
import unnamed.DatePickerAnswer;
import unnamed.DatePickerQuestion;
import unnamed.DialogContent;
import unnamed.DistributionSlidersAnswer;
import unnamed.DistributionSlidersQuestion;
import unnamed.EligibilityPresenter;
import unnamed.ExplanationTitleBinder;
import unnamed.Form;
import unnamed.FormAnswers;
import unnamed.FormValidationPresenter;
import unnamed.FormValidator;
import unnamed.IntegerResolver;
import unnamed.ItemSourceProvider;
import unnamed.MultiSelectAnswer;
import unnamed.MultiSelectQuestion;
import unnamed.MultilineTextAnswer;
import unnamed.OrderCache;
import unnamed.OrderSession;
import unnamed.Question;
import unnamed.QuestionDialog;
import unnamed.QuestionnaireFlow;
import unnamed.QuestionnaireManager;
import unnamed.QuestionnaireSession;
import unnamed.R;
import unnamed.SelectableRowData;
import unnamed.SelectionAnswer;
import unnamed.SingleSelect;
import unnamed.SingleSelectAnswer;
import unnamed.Slider;
import unnamed.TextAnswer;
import unnamed.TextFieldState;
import unnamed.TextQuestion;
import unnamed.ValueSliderAnswer;
import unnamed.ValueSliderQuestion;

/**
 * The first screen of an order (the launcher): the eligibility chat, then the eligibility
 * questionnaire, driven by EligibilityPresenter. A finished questionnaire leads back to the chat,
 * whose last button asks the symptoms questionnaire, then opens the instructions. An order whose
 * results are in opens its results screen.
 */
public class EligibilityActivity extends BaseActivity
        implements ChatView, FormValidationPresenter.FormView, ErrorDisplay.Listener {
    /** The chat script (assets/chat_input_eligibility.json). */
    public static final String CHAT_SCRIPT = "chat_input_eligibility";
    /** The events that the chat waits for once the questionnaire is passed or failed. */
    public static final String ELIGIBILITY_PASSED_EVENT = "ELIGIBILITY_PASSED";
    /**
     * Sent to the chat by showDealBreaker.
     */
    public static final String DEAL_BREAKER_EVENT = "DEAL_BREAKER";
    /** The order statuses before eligibility is passed; an order past them goes on to the instructions. */
    private static final Set<OrderSession.OrderStatus> ELIGIBILITY_DUE = EnumSet.of(OrderSession.OrderStatus.NEW,
            OrderSession.OrderStatus.ELIGIBILITY, OrderSession.OrderStatus.PENDING_ELIGIBILITY);
    /** The order statuses once the order's results are in: the launcher shows them. */
    private static final Set<OrderSession.OrderStatus> RESULTS_IN = EnumSet.of(OrderSession.OrderStatus.HAS_RESULTS,
            OrderSession.OrderStatus.CLIENT_PENDING_PCP, OrderSession.OrderStatus.AFTER_PCP);
    /** The intent's flag of an order whose exam is done (ChatUtils.exitTest): its questions lead to its results. */
    public static final String EXAM_DONE = "examDone";
    /** A turned screen's saved state: the chat's, and whether the questionnaire showed. */
    private static final String CHAT_STATE = "chatState";
    /**
     * True when the question panel was visible; on restore the questionnaire is reopened through
     * showQuestionnaire.
     */
    private static final String ASKING = "asking";

    /**
     * Null until startEligibility runs; onErrorButton uses this to tell a failed question fetch
     * apart.
     */
    public EligibilityPresenter presenter;
    public QuestionnaireManager questionnaires;
    public OrderCache orderCache;
    /**
     * Null until startEligibility; onSaveInstanceState saves state only when it is set.
     */
    public ChatFlowImpl chat;
    public ChatFragment chatFragment;
    /**
     * Replaced by a symptoms flow in onSymptomsIntroDone, while the presenter keeps the
     * eligibility flow it was given.
     */
    public QuestionnaireFlow questionnaire;
    /**
     * Reports back through showProgress, hideProgress, showValidationErrors and onAnswersReady.
     */
    public FormValidationPresenter formPresenter;
    public QuestionDialog dialog;
    /**
     * Non-null only while a Form question shows. onNextClicked then validates instead of reading
     * an answer.
     */
    public FormLayout formLayout;
    public EditText textInput;
    /** The date or slider widgets of the question shown, read on Next. */
    public DatePicker datePicker;
    /**
     * Keyed by the question key, or each slider's key. Insertion order keeps the display order
     * when the answer is built.
     */
    public final Map<String, SeekBar> sliders = new LinkedHashMap<>();
    public TopBar topBar;
    public TextView message;
    /** The questionnaire asked: the eligibility one, then the symptoms one. */
    public QuestionnaireManager.QuestionnaireType asked = QuestionnaireManager.QuestionnaireType.ELIGIBILITY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility);
        AppComponentImpl app = AppHolder.appComponent;
        AppUtils appUtils = app.appUtilsProvider.get();
        if (!appUtils.isSignedIn()) startActivity(new Intent(this, PhoneLoginActivity.class));
        message = new TextView(this);
        topBar = new TopBar(this);
        // Steps back only when the history holds more than the current question.
        topBar.clickCallback = () -> {
            if (questionnaire.history.size() > 1) {
                showQuestion(questionnaire.back());
            }
            // The Kotlin callback must return Unit.
            return Unit.INSTANCE;
        };
        ((LinearLayout) findViewById(R.id.questionnaire)).addView(topBar, 0);
        ((LinearLayout) findViewById(R.id.questionnaire)).addView(message, 2);
        findViewById(R.id.question_next).setOnClickListener(v -> onNextClicked());
        orderCache = app.orderCacheProvider.get();
        questionnaires = new QuestionnaireManager(app.serverProvider.get(), app.preferencesProvider.get(),
                app.jsonFileStoreProvider.get());
        formPresenter = new FormValidationPresenter(new FormValidator(app.serverProvider.get()), app.analyticsLoggerProvider.get());
        formPresenter.view = this;
        // Without an order, only the message shows; presenter and chat stay null.
        if (orderCache.currentOrder == null || orderCache.currentOrder.id == null) {
            ((TextView) findViewById(R.id.eligibility_message)).setText(R.string.eligibility_no_order);
            return;
        }
        // A restore needs both the saved chat state and stored eligibility answers; otherwise the
        // status checks below decide.
        if (savedInstanceState != null && savedInstanceState.containsKey(CHAT_STATE) && questionnaires.eligibilityState.answers != null) {
            // a turned screen goes on from the stored questions and answers and its chat's state
            startEligibility();
            // Must follow startEligibility, which creates the chat.
            chat.restoreState(savedInstanceState.getSerializable(CHAT_STATE));
            if (savedInstanceState.getBoolean(ASKING)) {
                showQuestionnaire();
            }
        } else if (RESULTS_IN.contains(orderCache.currentOrder.getStatus())) {
            startActivity(new Intent(this, ResultsActivity.class));
            finish();
        } else if (!ELIGIBILITY_DUE.contains(orderCache.currentOrder.getStatus())) {
            onSymptomsIntroDone();
        } else {
            fetchQuestions();
        }
    }

    /** The order's questions are fetched and stored; the eligibility starts from them. */
    public void fetchQuestions() {
        // On error the dialog's button calls onErrorButton, which fetches again because presenter
        // is still null.
        questionnaires.fetchQuestions(orderCache.currentOrder.id, new QuestionnaireManager.QuestionsCallback() {
            @Override
            public void onError() {
                showError();
            }

            @Override
            public void onSuccess() {
                startEligibility();
            }
        });
    }

    /** The questions are stored: the presenter gets its chat and questionnaire, and the chat screen plays it. */
    public void startEligibility() {
        AppComponentImpl app = AppHolder.appComponent;
        IntegerResolver resolver = new IntegerResolver.ResourceIntegerResolver(this);
        presenter = new EligibilityPresenter(app.appUtilsProvider.get(), questionnaires, orderCache,
                app.analyticsLoggerProvider.get(), resolver);
        presenter.listener = this;
        presenter.pendingStep = ChatState.Step.ELIGIBILITY;
        // Builds the flow from the stored questions, answers and indexes, so it resumes where the
        // stored answers leave off.
        AnswersData data = questionnaires.stateFor(QuestionnaireManager.QuestionnaireType.ELIGIBILITY).answers;
        questionnaire = new QuestionnaireFlow(data.questions, data.answers, data.indexes);
        questionnaire.listener = presenter;
        chat = new ChatFlowImpl(new ItemSourceProvider(app.appUtilsProvider.get().loadJsonAsset(CHAT_SCRIPT)), resolver,
                app.analyticsLoggerProvider.get().listener);
        chat.setChatListener(presenter);
        presenter.chat = chat;
        presenter.questionnaire = questionnaire;
        // The fragment plays the same flow object the presenter drives.
        chatFragment = ChatFragment.newInstance(CHAT_SCRIPT);
        chatFragment.setFlow(chat);
        // (in place of the chat that Android restores on a turned screen)
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, chatFragment).commitNow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (chat != null) {
            outState.putSerializable(CHAT_STATE, chat.saveState());
            // Read from the panel's visibility, so it records whether the questionnaire was on
            // screen.
            outState.putBoolean(ASKING, findViewById(R.id.questionnaire).getVisibility() == View.VISIBLE);
        }
    }

    // ChatView

    @Override
    public void showChat() {
        // In questionnaire mode the current question shows. In any other mode the panel hides and
        // the chat is told eligibility passed.
        boolean asking = presenter.chatState.chatMode == ChatState.ChatMode.QUESTIONNAIRE;
        findViewById(R.id.questionnaire).setVisibility(asking ? View.VISIBLE : View.GONE);
        if (asking) {
            showQuestion(questionnaire.buildState());
        } else {
            chat.onEvent(new ChatFlow.FlowEvent(ELIGIBILITY_PASSED_EVENT, null));
        }
    }

    @Override
    public void showQuestionnaire() {
        // The mode is set before updateState so the presenter refreshes from QUESTIONNAIRE.
        presenter.chatMode = ChatState.ChatMode.QUESTIONNAIRE;
        presenter.updateState();
    }

    @Override
    public void showDealBreaker() {
        // The panel hides and the chat goes on with its deal-breaker branch.
        findViewById(R.id.questionnaire).setVisibility(View.GONE);
        chat.onEvent(new ChatFlow.FlowEvent(DEAL_BREAKER_EVENT, null));
    }

    /**
     * The symptoms questionnaire follows the symptoms intro, in the same panel (asked again after a
     * done exam, whose symptoms the server lacks); once it is answered, the instructions, or the
     * results of a done exam.
     */
    @Override
    public void onSymptomsIntroDone() {
        AnswersData symptoms = questionnaires.symptomsState.answers;
        boolean examDone = getIntent().getBooleanExtra(EXAM_DONE, false);
        // The symptoms are asked when the server has them and either they are incomplete, or the
        // exam is done and they were not yet asked here. For example, a complete set with examDone
        // and asked still ELIGIBILITY is asked once. After that, asked is SYMPTOMS and the code
        // falls through. With no symptoms state at all it also falls through.
        if (symptoms != null && (!symptoms.isComplete || examDone && asked != QuestionnaireManager.QuestionnaireType.SYMPTOMS)) {
            asked = QuestionnaireManager.QuestionnaireType.SYMPTOMS;
            questionnaire = new QuestionnaireFlow(symptoms.questions, symptoms.answers, symptoms.indexes);
            findViewById(R.id.questionnaire).setVisibility(View.VISIBLE);
            showQuestion(questionnaire.buildState());
            return;
        }
        if (examDone) {
            // The cached status is updated before the results screen opens.
            orderCache.updateStatus(OrderSession.OrderStatus.HAS_RESULTS);
        }
        startActivity(new Intent(this, examDone ? ResultsActivity.class : BaseInstructionActivity.class));
        finish();
    }

    // The questionnaire

    public void showQuestion(QuestionnaireSession.State state) {
        Question question = state.question;
        // The index is zero-based, so index 0 of 5 shows as "1" of "5".
        topBar.progress.setText(getString(R.string.questionnaire_progress, state.index + 1, state.total));
        topBar.back.setVisibility(state.first ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.question_title)).setText(question.getTitle());
        message.setText("");
        FrameLayout content = findViewById(R.id.question_content);
        // The widgets and their references are cleared so onNextClicked reads only the current
        // question's widget.
        content.removeAllViews();
        formLayout = null;
        textInput = null;
        datePicker = null;
        sliders.clear();
        if (question instanceof Form) {
            formLayout = new FormLayout(this);
            // A stored answer of another type is ignored and the form starts empty.
            formLayout.setForm((Form) question, state.answer instanceof FormAnswers ? (FormAnswers) state.answer : null);
            content.addView(formLayout);
        } else if (question instanceof TextQuestion) {
            textInput = new EditText(this);
            if (state.answer != null) {
                // A stored answer that is not a TextAnswer is taken as a MultilineTextAnswer.
                textInput.setText(state.answer instanceof TextAnswer ? ((TextAnswer) state.answer).input
                        : ((MultilineTextAnswer) state.answer).text);
            }
            content.addView(textInput);
        } else if (question instanceof DatePickerQuestion) {
            datePicker = new DatePicker(this);
            Date min = ((DatePickerQuestion) question).minDate;
            if (min != null) {
                datePicker.setMinDate(min.getTime());
            }
            if (state.answer instanceof DatePickerAnswer) {
                Calendar date = Calendar.getInstance();
                date.setTime(((DatePickerAnswer) state.answer).date);
                // Calendar months are zero-based like DatePicker's, so the month passes straight
                // through.
                datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            }
            content.addView(datePicker);
        } else if (question instanceof ValueSliderQuestion) {
            // A single slider is keyed by the question key and starts at 0 without a stored
            // answer.
            addSlider(content, question.getKey(), ((ValueSliderQuestion) question).max,
                    state.answer instanceof ValueSliderAnswer ? ((ValueSliderAnswer) state.answer).sliderValue : 0);
        } else if (question instanceof DistributionSlidersQuestion) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            for (Slider slider : ((DistributionSlidersQuestion) question).sliders.values()) {
                TextView label = new TextView(this);
                label.setText(slider.label);
                column.addView(label);
                DistributionSlidersAnswer.Selection stored = state.answer instanceof DistributionSlidersAnswer
                        ? ((DistributionSlidersAnswer) state.answer).selection.get(slider.key) : null;
                addSlider(column, slider.key, slider.max, stored != null ? stored.sliderValue : 0);
            }
            content.addView(column);
        } else if (question instanceof SingleSelect || question instanceof BooleanQuestion || question instanceof MultiSelectQuestion) {
            Button open = new Button(this);
            open.setText(R.string.questionnaire_answer);
            // The dialog opens at once; the button reopens it after it is dismissed.
            open.setOnClickListener(v -> askInDialog(question));
            content.addView(open);
            askInDialog(question);
        }
    }

    private void addSlider(ViewGroup parent, String key, int max, int progress) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        bar.setProgress(progress);
        sliders.put(key, bar);
        parent.addView(bar);
    }

    /** Single, boolean and multi select questions are answered in the select dialog. */
    public void askInDialog(Question question) {
        dialog = new QuestionDialog(this);
        // The stored answer pre-selects the dialog. A choice dismisses it, becomes the answer, and
        // moves on as Next does.
        dialog.setQuestion(question, storedSelection(questionnaire.buildState().answer), answer -> {
            dialog.dismiss();
            questionnaire.setAnswer(selectionAnswer(question, (SelectionAnswer) answer));
            onNextClicked();
            return Unit.INSTANCE;
        }, () -> {
            View view = getLayoutInflater().inflate(R.layout.dialog_explanation, null);
            new ExplanationTitleBinder(null, question.explanation).invoke(view);
            ((TextView) view.findViewById(R.id.explanation_text)).setText(question.explanation.text);
            new AlertDialog.Builder(this).setView(view).show();
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    /** The stored answer as the select dialog takes it: the options chosen, and the follow-up. */
    private static SelectionAnswer storedSelection(TextFieldState answer) {
        Collection<String> keys;
        TextFieldState followUp = null;
        if (answer instanceof SingleSelectAnswer) {
            keys = Collections.singletonList(((SingleSelectAnswer) answer).key);
            followUp = ((SingleSelectAnswer) answer).subAnswer;
        } else if (answer instanceof BooleanAnswer) {
            keys = Collections.singletonList(((BooleanAnswer) answer).key);
            followUp = ((BooleanAnswer) answer).subAnswer;
        } else if (answer instanceof MultiSelectAnswer) {
            keys = ((MultiSelectAnswer) answer).selections.keySet();
        } else {
            return null;
        }
        List<SelectableRowData> chosen = new ArrayList<>();
        for (String key : keys) {
            chosen.add(new SelectableRowData(key, null, false, null, null, true));
        }
        return new SelectionAnswer(chosen, followUp);
    }

    /**
     * A null or empty selection gives a null answer, and onNextClicked then stays on the question.
     * Single and boolean questions take only the first selected row; any other question becomes a
     * multi select of every row.
     */
    private static TextFieldState selectionAnswer(Question question, SelectionAnswer answer) {
        if (answer == null || answer.selected.isEmpty()) {
            return null;
        }
        String key = answer.selected.get(0).key;
        if (question instanceof SingleSelect) {
            return new SingleSelectAnswer(key, answer.followUp);
        }
        if (question instanceof BooleanQuestion) {
            return new BooleanAnswer(key, answer.followUp);
        }
        Map<String, SelectionAnswer.SelectedOption> selections = new LinkedHashMap<>();
        for (SelectableRowData row : answer.selected) {
            selections.put(row.key, new SelectionAnswer.SelectedOption(row.key, null));
        }
        return new MultiSelectAnswer(selections);
    }

    /**
     * Next: a form is validated first, typed text is taken as the answer; then an exclusive option
     * is a deal breaker, a questionnaire that can end is done, else the next question shows.
     */
    public void onNextClicked() {
        // Taken before any answer is set, so its question decides how the widgets are read.
        QuestionnaireSession.State state = questionnaire.buildState();
        // Validation finishes later. onAnswersReady sets the answer, clears formLayout and calls
        // this again, which then skips this branch.
        if (formLayout != null) {
            AnswersData data = questionnaires.stateFor(QuestionnaireManager.QuestionnaireType.ELIGIBILITY).answers;
            formPresenter.validate("eligibility", data.version, (Form) state.question, formLayout.getValue());
            return;
        }
        // An empty field clears the answer, so the check below stops on this question.
        if (textInput != null) {
            String text = textInput.getText().toString();
            questionnaire.setAnswer(text.isEmpty() ? null
                    : ((TextQuestion) state.question).multiline ? new MultilineTextAnswer(text) : new TextAnswer(text));
        }
        if (datePicker != null) {
            Calendar date = Calendar.getInstance();
            // clear() zeroes the time fields, so the answer is at midnight of the picked day.
            date.clear();
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            questionnaire.setAnswer(new DatePickerAnswer(date.getTime(), null));
        } else if (state.question instanceof ValueSliderQuestion) {
            questionnaire.setAnswer(new ValueSliderAnswer(sliders.get(state.question.getKey()).getProgress(), null));
        } else if (!sliders.isEmpty()) {
            Map<String, DistributionSlidersAnswer.Selection> values = new LinkedHashMap<>();
            for (Map.Entry<String, SeekBar> slider : sliders.entrySet()) {
                values.put(slider.getKey(), new DistributionSlidersAnswer.Selection(slider.getKey(), slider.getValue().getProgress()));
            }
            questionnaire.setAnswer(new DistributionSlidersAnswer(values, null));
        }
        // Without an answer, Next does nothing.
        if (questionnaire.buildState().answer == null) {
            return;
        }
        JSONObject answers = Answers.serializeAnswers(questionnaire.answers);
        // Symptoms are checked first. When they can end, they are stored as finished and
        // submitted.
        if (asked == QuestionnaireManager.QuestionnaireType.SYMPTOMS && questionnaire.canProceed()) {
            questionnaires.setAnswers(asked, true, answers);
            submitAnswers();
        } else if (questionnaire.hasExclusiveOption()) {
            presenter.onQuestionnaireDone(false, answers);
            presenter.onDealBreakerReached();
        } else if (questionnaire.canProceed()) {
            presenter.onQuestionnaireDone(true, answers);
            submitAnswers();
        } else {
            // kept as the user goes, so that a turned screen goes on with them
            questionnaires.setAnswers(asked, false, answers);
            // At the end of the questions, next is null and the current question stays.
            QuestionnaireSession.State next = questionnaire.next();
            if (next != null) {
                showQuestion(next);
            }
        }
    }

    /**
     * The answers go to the server: the passed eligibility ones with the symptoms answers still
     * empty, then with the symptoms answered, which opens the instructions.
     */
    public void submitAnswers() {
        // The symptoms state is created if absent, so the eligibility submission goes with empty
        // symptoms answers.
        if (questionnaires.symptomsState.answers == null) {
            questionnaires.initializeState(QuestionnaireManager.QuestionnaireType.SYMPTOMS);
        }
        questionnaires.submitAnswers(orderCache.currentOrder.id, new QuestionnaireManager.SubmitCallback() {
            @Override
            public void onError() {
                showError();
            }

            @Override
            public void onSuccess() {
                // Only a symptoms submission moves on. It calls onSymptomsIntroDone again, which,
                // with asked now SYMPTOMS, does not re-ask for a done exam.
                if (asked == QuestionnaireManager.QuestionnaireType.SYMPTOMS) {
                    onSymptomsIntroDone();
                }
            }
        });
    }

    // FormValidationPresenter.FormView

    /** The server failed: its error dialog, or the no-network one when the device is offline. */
    @Override
    public void showError() {
        // The device's network state picks which dialog and error kind to show.
        boolean online = AppHolder.appComponent.appUtilsProvider.get().isNetworkAvailable();
        errorDisplay.show(this, online ? AnalysisError.ERROR_SERVER_WARNING : AnalysisError.ERROR_NETWORK,
                online ? new DialogContent.GenericServerErrorWarning() : new DialogContent.GenericNoNetworkRetry());
    }

    /** The dialog's button after a failed questions fetch fetches them again. */
    @Override
    public void onErrorButton(AnalysisError error, boolean firstButton) {
        // Presenter is null only before startEligibility, that is after a failed fetch; the button
        // does nothing after other errors.
        if (presenter == null) {
            fetchQuestions();
        }
    }

    @Override
    public void showProgress() {
        // Next stays disabled while the form is validated, so it cannot be sent twice.
        findViewById(R.id.question_next).setEnabled(false);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.question_next).setEnabled(true);
    }

    @Override
    public void showValidationErrors(Map<String, String> errorsMap) {
        formLayout.showErrors(errorsMap);
        // The same errors are also listed, one per line, under the question.
        message.setText(String.join("\n", errorsMap.values()));
    }

    @Override
    public void onAnswersReady(FormAnswers answers) {
        // The validated answers are stored first. Clearing formLayout then lets onNextClicked go
        // on to the next step instead of validating again.
        questionnaire.setAnswer(answers);
        formLayout = null;
        onNextClicked();
    }
}
