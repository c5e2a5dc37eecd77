// Stand-in for the Play services measurement ad exposure tracker (play-services-measurement, not
// served): counts the open exposures of each ad unit with its first start time, and logs an exposure's
// length (with the current screen) as an event when it ends.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ExposureTracker {
    public final ServiceContainer service;
    public final Map<String, Integer> adUnitCounts = new HashMap<>();
    public final Map<String, Long> adUnitStartTimes = new HashMap<>();
    public long firstExposureTime;

    ExposureTracker(ServiceContainer service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        service.getScheduler().checkOnWorkerThread();
    }

    public void beginAdUnitExposure(String adUnitId, long timestamp) {
        service.getScheduler().post(() -> {
            if (adUnitCounts.isEmpty()) {
                firstExposureTime = timestamp;
            }
            Integer count = adUnitCounts.get(adUnitId);
            adUnitCounts.put(adUnitId, count == null ? 1 : count + 1);
            if (count == null) {
                adUnitStartTimes.put(adUnitId, timestamp);
            }
        });
    }

    public void endAdUnitExposure(String adUnitId, long timestamp) {
        service.getScheduler().post(new AdUnitExposureEnder(this, adUnitId, timestamp));
    }

    public void logAdUnitExposure(String adUnitId, long millis, ListItemSnapshot screen) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putLong("exposure_millis", millis);
        ScreenInfoWriter.write(screen, params, true);
        service.events().logEvent("am", "ad_unit_exposure", params);
    }

    public void logAdExposure(long millis, ListItemSnapshot screen) {
        Bundle params = new Bundle();
        params.putLong("exposure_millis", millis);
        ScreenInfoWriter.write(screen, params, true);
        service.events().logEvent("am", "ad_exposure", params);
    }
}
