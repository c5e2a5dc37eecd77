/*
 * Client-side error listener that sends the bundle on as an "_err" event through the dispatcher,
 * and rejects any call made with an app id.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ClientMeasurementListener implements EventListener {

    public final ActionDispatcher measurement;

    @Override
    public final void onEvent(String appId, Bundle bundle) {
        // Any non-empty id fails fast, so only null or empty ids reach dispatch.
        if (!TextUtils.isEmpty(appId)) {
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            this.measurement.dispatch("auto", "_err", bundle);
        }
    }

    public ClientMeasurementListener(ActionDispatcher actionDispatcher) {
        this.measurement = actionDispatcher;
    }
}
