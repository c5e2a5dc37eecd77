package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics helper class which logs events and properties through the analytics host.
 */
public class AnalyticsLogger {

    public final AnalyticsSink listener;
    public final AnalyticsHost host;

    public AnalyticsLogger(AnalyticsHost analyticsHost) {
        host = analyticsHost;

        // Every call casts host to AnalyticsSession and throws if host is anything else. Only
        // logEvent checks opt-out; setUserId and flush do not.
        listener = new AnalyticsSink() {
            @Override
            public void logEvent(String event, JSONObject properties) {
                EventTracker tracker = ((AnalyticsSession) host).tracker;
                if (!tracker.hasOptedOut()) {
                    tracker.track(event, properties, false);
                }
            }

            @Override
            public void setUserId(String id) {
                ((AnalyticsSession) host).identify(id);
            }

            @Override
            public void flush() {
                ((AnalyticsSession) host).tracker.flush();
            }
        };
    }

    /**
     * Common simple checks for the validity of different property values before logging them.
     * Current rules for now are non-empty strings and positive numeric values.
     */
    public final void putPropertyIfValid(String key, Object value, Map<String, Object> eventKeyValueMap) {
        // Only a non-empty String or a Long above 0 is kept. null, other types and 0 fall through.
        // For example, an expiration of 0 removes "Order Expiration" from the stored properties.
        if ((value instanceof String && ChatUtils.isNotEmpty((String) value))
                || (value instanceof Long && (long) value > 0)) {
            eventKeyValueMap.put(key, value);
        } else {
            // remove key if it exist
            EventTracker tracker = ((AnalyticsSession) host).tracker;
            if (!tracker.hasOptedOut()) {
                PropertyStore store = tracker.persistence;
                // The store lock keeps the remove and the save together against other writers.
                synchronized (store.lock) {
                    store.getProperties().remove(key);
                    store.saveProperties();
                }
            }
        }
    }

    /**
     * Generic method for logging events.
     *
     * @param flush should flush or not
     * @param analyticsEvent event to be logged as
     * @param properties for the analytics event to be logged. Has to match in terms of ordering and
     * correspondence to analyticsEvent's props
     */
    public final void logEvent(boolean flush, AnalyticsEvent analyticsEvent, Object... properties) {

        String eventName;
        // An empty varargs call passes an empty array, not null. Only an explicit null skips the
        // property path.
        if (properties != null) {
            HashMap<String, Object> eventKeyValueMap = new HashMap<>();

            String[] props = analyticsEvent.propertyKeys;
            // Keys and values pair by position, and the counts must match. On a mismatch nothing
            // is tracked and no flush happens.
            if(props != null && props.length == properties.length){
                for (int count = 0; count < properties.length; count++) {
                    eventKeyValueMap.put(props[count], properties[count]);
                }
            } else {
                throw new IllegalStateException(String.format("Error logging analytics event: %s, with properties: %s",
                        analyticsEvent, Arrays.toString(properties)));
            }


            eventName = analyticsEvent.eventName;
            JSONObject object = new JSONObject();
            try {
                // HashMap order makes the JSON key order unspecified. Duplicate keys keep the last
                // value.
                for (String key : eventKeyValueMap.keySet()) {
                    object.put(key, eventKeyValueMap.get(key));
                }
            } catch (JSONException ignored) {
                // A value JSON can't hold ends the copy; the event is still tracked.
            }
            EventTracker tracker = ((AnalyticsSession) host).tracker;
            if (!tracker.hasOptedOut()) {
                tracker.track(eventName, object, false);
            }
        } else {
            eventName = analyticsEvent.eventName;
            ((AnalyticsSession) host).tracker.trackEvent(eventName);
        }

        // The flush is not gated on opt-out.
        if (flush) {
            ((AnalyticsSession) host).tracker.flush();
        }

    }

    /**
     * Stores partner value and report it out to analytical service as needed.
     */
    public void logPartner(String partnerId) {
        // A null or empty partner is ignored. Any stored value is left as it was.
        if (ChatUtils.isNotEmpty(partnerId)) {
            HashMap<String, Object> eventKeyValueMap = new HashMap<>();
            eventKeyValueMap.put("Partner", partnerId);
            ((AnalyticsSession) host).registerProperties(eventKeyValueMap);
        }
    }

    /**
     * Logs an order's ID, partner order ID and expiration, leaving out invalid values.
     */
    public void logOrder(String orderId, String partnerOrderId, long partnerExpirationDate) {

        HashMap<String, Object> eventKeyValueMap = new HashMap<>();

        putPropertyIfValid("Order ID", orderId, eventKeyValueMap);
        putPropertyIfValid("Partner Order ID", partnerOrderId, eventKeyValueMap);
        putPropertyIfValid("Order Expiration", partnerExpirationDate, eventKeyValueMap);

        ((AnalyticsSession) host).registerProperties(eventKeyValueMap);
    }

}
