/*
 * Handles error events for the measurement service: events with an app id run as an EventRunnable
 * on the service's executor, and events without one are only logged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AppMeasurementListener implements EventListener {
    public final MeasurementService service;

    @Override
    public final void onEvent(String appId, Bundle bundle) {
        // TextUtils.isEmpty covers both null and empty, so either case ends here.
        if (TextUtils.isEmpty(appId)) {
            service.helper.get().error.log("AppId not known when logging error event");
        } else {
            service.getExecutor().execute(new EventRunnable(this, appId, bundle));
        }

    }

    public AppMeasurementListener(MeasurementService service) {
        this.service = service;
    }
}
