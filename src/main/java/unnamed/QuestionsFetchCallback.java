package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import org.json.JSONObject;

/**
 * Listener for the questions GET issued by fetchQuestions.
 */
public final class QuestionsFetchCallback implements Server.ResponseListener {
    public final QuestionnaireManager manager;
    public final QuestionnaireManager.QuestionsCallback callback;

    public QuestionsFetchCallback(QuestionnaireManager manager, QuestionnaireManager.QuestionsCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Server.ServerException exception) {
        // A null exception or a missing status code is not a client error, so it reports onError.
        Integer statusCode = exception != null ? exception.statusCode : null;
        IntSpan clientErrors = Ranges.range(400, 500);
        boolean isClientError = false;
        if (statusCode != null) {
            int code = statusCode;
            // Both ends of the range are inclusive in this check.
            isClientError = clientErrors.first <= code && code <= clientErrors.last;
        }
        // Client errors are not reported to the callback
        if (!isClientError) {
            this.callback.onError();
        }
    }

    @Override
    public void onResponse(Object o) {
        JSONObject json = (JSONObject) o;
        QuestionnaireManager.QuestionsResponse response;
        Intrinsics.checkNotNullParameter(json, "response");
        try {
            response = QuestionnaireManager.parseQuestionnaires(this.manager, json);
        } catch (Exception e) {
            this.callback.onError();
            return;
        }
        // Answers are cleared only after parsing succeeds, so a malformed response leaves earlier
        // answers in place.
        this.manager.resetAll();
        // Saving runs as a coroutine on the shared dispatcher. Mask 3 leaves the context and start
        // arguments at their defaults.
        StringUtil.launch(StringUtil.scopeOf(DispatcherHolder.dispatcher), null, null, new SaveQuestionsTask(this, response, null), 3, null);
    }
}
