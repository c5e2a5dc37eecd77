/*
 * Forwards the result of submitting questionnaire answers to a SubmitCallback, reporting every
 * success and reporting errors only outside the 4xx range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

public final class SubmitAnswersCallback implements Server.Callback<Object> {

    public final QuestionnaireManager.SubmitCallback callback;

    public SubmitAnswersCallback(QuestionnaireManager.SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Server.ServerException serverException) {
        Intrinsics.checkNotNullParameter(serverException, "e");
        int status = serverException.statusCode;
        // For example 422 is dropped, while 500 calls onError; a null exception is rejected first.
        if (!(400 <= status && 500 > status)) {
            this.callback.onError();
        }
    }

    @Override
    public void onSuccess(Object response) {
        this.callback.onSuccess();
    }
}
