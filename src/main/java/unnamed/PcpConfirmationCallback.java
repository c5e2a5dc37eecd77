/*
 * Server callback for a PCP status request. An error, or a response that fails to parse, invokes
 * the optional error callback on the calling thread. A parsed status is posted to the main thread
 * in a PcpStatusHandler, which receives this object and so its callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PcpConfirmationCallback implements Server.Callback {
    public final Function0 onSuccessCallback;
    public final Function0 onErrorCallback;
    public final QuestionnaireManager questionnaireManager;

    public PcpConfirmationCallback(QuestionnaireManager questionnaireManager, Function0 onErrorCallback, Function0 onSuccessCallback) {
        this.questionnaireManager = questionnaireManager;
        this.onErrorCallback = onErrorCallback;
        this.onSuccessCallback = onSuccessCallback;
    }

    @Override
    public void onError(Server.ServerException e) {
        // Throws on a null exception before the error callback is reached.
        Intrinsics.checkNotNullParameter(e, "e");
        Function0 callback = this.onErrorCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A response that is not a JSONObject throws ClassCastException here, outside the try
        // block.
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        AnalysisPresenter.PcpStatus status;
        // Any exception from parsing goes to the error callback, and nothing is posted.
        try {
            status = QuestionnaireManager.parseStatus(questionnaireManager, response);
        } catch (Exception ex) {
            Function0 callback = this.onErrorCallback;
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new PcpStatusHandler(this, status));
    }
}
