package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that stores fetched questions (eligibility and symptoms, each with its version)
 * off the main thread, then tells the fetch's callback on the main thread.
 */
public final class SaveQuestionsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final QuestionsFetchCallback callback;
    public final QuestionnaireManager.QuestionsResponse response;

    public SaveQuestionsTask(QuestionsFetchCallback callback, QuestionnaireManager.QuestionsResponse response, Continuation<?> continuation) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        QuestionnaireManager manager = callback.manager;
        manager.stateFor(QuestionnaireManager.QuestionnaireType.ELIGIBILITY).setQuestions(response.eligibilityQ.version, response.eligibilityQ.questions);
        manager.stateFor(QuestionnaireManager.QuestionnaireType.SYMPTOMS).setQuestions(response.symptomsQ.version, response.symptomsQ.questions);
        new Handler(Looper.getMainLooper()).post(callback.callback::onSuccess);
        return Unit.INSTANCE;
    }
}
