package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import org.json.JSONObject;

/**
 * Handles the PCP confirmation status response. Server errors and parse failures both go to the
 * optional error callback.
 */
public final class PcpConfirmationCallback implements Server.ResponseListener {
    public final yq2 onSuccessCallback;
    public final yq2 onErrorCallback;
    public final QuestionnaireManager service;

    public PcpConfirmationCallback(QuestionnaireManager service, yq2 onErrorCallback, yq2 onSuccessCallback) {
        this.service = service;
        this.onErrorCallback = onErrorCallback;
        this.onSuccessCallback = onSuccessCallback;
    }

    @Override
    public void onError(Server.ServerException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        yq2 callback = this.onErrorCallback;
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        String prefix = "get pcp confirmation status response ";
        String message = prefix + response;
        AnalysisPresenter.PcpStatus status;
        try {
            status = QuestionnaireManager.parseStatus(service, response);
        } catch (Exception ex) {
            yq2 callback = this.onErrorCallback;
            if (callback != null) {
                callback.a();
            }
            return;
        }
        bv2 dispatcher = nv2.a;
        // A successfully parsed status is handed to a PcpStatusHandler created with this callback.
        uo2.H(uo2.a(lx2.b), null, null, new PcpStatusHandler(this, status, null), 3, null);
    }
}
