/*
 * Receives the questions response for QuestionnaireManager.fetchQuestions. Parse failures and
 * non-4xx errors go to the callback's onError, while a parsed response clears all stored answers
 * and starts SaveQuestionsTask on the IO dispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class QuestionsFetchCallback implements Server.Callback<JSONObject> {
    public final QuestionnaireManager manager;
    public final QuestionnaireManager.QuestionsCallback callback;

    public QuestionsFetchCallback(QuestionnaireManager manager, QuestionnaireManager.QuestionsCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(Server.ServerException exception) {
        // A null exception or status code counts as not a client error, so it is reported; for
        // example 404 is dropped, while 503 or no status is reported.
        Integer statusCode = exception != null ? exception.statusCode : null;
        IntRange clientErrors = new IntRange(400, 499);
        boolean isClientError = false;
        if (statusCode != null) {
            int code = statusCode;
            isClientError = clientErrors.getFirst() <= code && code <= clientErrors.getLast();
        }
        // Client errors are not reported to the callback
        if (!isClientError) {
            this.callback.onError();
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        QuestionnaireManager.QuestionsResponse response;
        Intrinsics.checkNotNullParameter(json, "response");
        try {
            // Any parse failure, including a JSONException from missing keys, leaves stored state
            // untouched.
            response = QuestionnaireManager.parseQuestionnaires(this.manager, json);
        } catch (Exception e) {
            this.callback.onError();
            return;
        }
        // Answers of all three questionnaires, PCP included, are cleared on this thread before the
        // save coroutine starts.
        this.manager.resetAll();
        // Saving runs as a coroutine on the IO dispatcher, with the default context and start.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveQuestionsTask(this, response, null));
    }
}
