/*
 * Value object for a chat flow item holding an id, an appear-after string, a pending event,
 * analytics and a map of options to action results. The overridden getters return these fields,
 * and equals, hashCode and toString compare, hash and print all five.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Fields are public and mutable, so changing one after the object is stored in a hash-based
 * collection changes its hash.
 */
public final class HeadlessButton extends ChatFlowItem {
    public String appearAfter;
    public ChatFlowItem.Analytics showAnalytics;
    public String buttonId;
    public ChatFlowItem.PendingEvent pendingEvent;
    /**
     * The map is stored as given and compared with Map equality.
     */
    public Map<String, ActionResult> options;

    public HeadlessButton(String id, String appearAfter, ChatFlowItem.PendingEvent pendingEvent, ChatFlowItem.Analytics showAnalytics, Map<String, ActionResult> options) {
        super(null);
        // Only id and options are passed to Intrinsics.checkNotNullParameter; appearAfter, pendingEvent and
        // showAnalytics may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(options, "options");
        this.buttonId = id;
        this.appearAfter = appearAfter;
        this.pendingEvent = pendingEvent;
        this.showAnalytics = showAnalytics;
        this.options = options;
    }

    @Override
    public String getId() {
        return buttonId;
    }

    @Override
    public String getAppearAfter() {
        return appearAfter;
    }

    @Override
    public ChatFlowItem.PendingEvent getPendingEvent() {
        return pendingEvent;
    }

    @Override
    public ChatFlowItem.Analytics getAnalytics() {
        return showAnalytics;
    }

    /**
     * Equal when identical, or when all five fields match, each compared null-safely with
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HeadlessButton) {
                HeadlessButton headlessButton = (HeadlessButton) o;
                if (Intrinsics.areEqual(buttonId, headlessButton.buttonId) && Intrinsics.areEqual(appearAfter, headlessButton.appearAfter) && Intrinsics.areEqual(pendingEvent, headlessButton.pendingEvent) && Intrinsics.areEqual(showAnalytics, headlessButton.showAnalytics) && Intrinsics.areEqual(options, headlessButton.options)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Chains the five fields with 31, counting null as 0: ((((id*31 + appearAfter)*31 +
     * pendingEvent)*31 + showAnalytics)*31 + options. With id "a" (hash 97), the other fields null
     * and an empty map, it is 97 * 31^4 = 89,581,537. It uses the same fields as equals.
     */
    @Override
    public int hashCode() {
        String id = buttonId;
        int optionsHash = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String appearAfterValue = appearAfter;
        int hashCode2 = (hashCode + (appearAfterValue != null ? appearAfterValue.hashCode() : 0)) * 31;
        ChatFlowItem.PendingEvent pendingEvent = this.pendingEvent;
        int hashCode3 = (hashCode2 + (pendingEvent != null ? pendingEvent.hashCode() : 0)) * 31;
        ChatFlowItem.Analytics analytics = this.showAnalytics;
        int hashCode4 = (hashCode3 + (analytics != null ? analytics.hashCode() : 0)) * 31;
        Map<String, ActionResult> map = this.options;
        if (map != null) {
            optionsHash = map.hashCode();
        }
        return hashCode4 + optionsHash;
    }

    /**
     * Prints as HeadlessButton(id=a, appearAfter=null, ...), showing null fields as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HeadlessButton(id=");
        builder.append(this.buttonId);
        builder.append(", appearAfter=");
        builder.append(this.appearAfter);
        builder.append(", pendingEvent=");
        builder.append(this.pendingEvent);
        builder.append(", showAnalytics=");
        builder.append(this.showAnalytics);
        builder.append(", options=");
        builder.append(this.options);
        builder.append(")");
        return builder.toString();
    }
}
