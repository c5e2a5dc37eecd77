/*
 * Collects events and their ids into one batch, accepting each only while the batch stays within
 * one hour, a byte limit and an event-count limit from flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventBatcher {
    public List<EventRecord> events;
    public List<Long> eventIds;
    public EventBundle bundle;
    public long totalSize;
    public final MeasurementService service;

    public EventBatcher(MeasurementService measurementService) {
        this.service = measurementService;
    }

    /**
     * False means either rejected (other hour, too large) or added but now full at the count
     * limit; events and eventIds stay parallel.
     */
    public final boolean addEvent(long id, EventRecord event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (this.eventIds == null) {
            this.eventIds = new ArrayList<>();
        }
        // Only events from the same hour go into one batch
        if (this.events.size() > 0 && this.events.get(0).getTimestampMillis() / 1000L / 60L / 60L != event.getTimestampMillis() / 1000L / 60L / 60L) {
            return false;
        }
        long newSize = this.totalSize + event.getSerializedSize();
        // A flag of 0 or less makes the limit 0, rejecting every event.
        if (newSize >= Math.max(0, FlagDefinitions.maxBatchBytes.get(null).intValue())) {
            return false;
        }
        this.totalSize = newSize;
        this.events.add(event);
        this.eventIds.add(Long.valueOf(id));
        long maxEvents = (long) Math.max(1, FlagDefinitions.maxBatchEvents.get(null).intValue());
        if (this.events.size() >= maxEvents) {
            return false;
        }
        return true;
    }
}
