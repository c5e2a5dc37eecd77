/*
 * Ends one exposure of an ad unit on the tracker's worker thread. It decrements the unit's
 * open-exposure count, and when the count reaches zero it logs the unit's exposure time measured
 * from its recorded start. When no units remain open, it also logs the overall ad exposure
 * measured from firstExposureTime and resets that time to 0. An unknown id or a missing start time
 * is logged as an error, not thrown.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class AdUnitExposureEnder implements Runnable {
    public final ExposureTracker measurer;
    public final String adUnitId;
    public final long timestamp;

    public AdUnitExposureEnder(ExposureTracker measurer, String adUnitId, long timestamp) {
        this.measurer = measurer;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        measurer.checkOnWorkerThread();
        // An empty or null id fails this precondition before any shared map is read or changed.
        Preconditions.checkNotEmpty(adUnitId);
        Integer count = measurer.adUnitCounts.get(adUnitId);
        if (count == null) {
            measurer.service.getLog().error.log("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
            return;
        }
        ListItemSnapshot snapshot = measurer.service.getScreenService().getCurrentScreen(false);
        // A count above 1 is only decremented and stored back, so a count of 3 becomes 2 and
        // nothing is logged.
        int remaining = count.intValue() - 1;
        if (remaining == 0) {
            measurer.adUnitCounts.remove(adUnitId);
            Long startTime = measurer.adUnitStartTimes.get(adUnitId);
            if (startTime != null) {
                long start = startTime.longValue();
                measurer.adUnitStartTimes.remove(adUnitId);
                measurer.logAdUnitExposure(adUnitId, timestamp - start, snapshot);
            } else {
                measurer.service.getLog().error.log("First ad unit exposure time was never set");
            }
            if (measurer.adUnitCounts.isEmpty()) {
                long firstExposureTime = measurer.firstExposureTime;
                // A value of 0 marks an unset first exposure time, and it is written back to 0
                // after logging so the next run of exposures starts fresh.
                if (firstExposureTime != 0) {
                    measurer.logAdExposure(timestamp - firstExposureTime, snapshot);
                    measurer.firstExposureTime = 0;
                } else {
                    measurer.service.getLog().error.log("First ad exposure time was never set");
                }
            }
        } else {
            measurer.adUnitCounts.put(adUnitId, remaining);
        }
    }
}
