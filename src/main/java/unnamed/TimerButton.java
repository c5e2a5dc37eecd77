/*
 * Value object for a chat flow item with three titles and an action, alongside the id,
 * appear-after, pending event and analytics fields returned by its getters. Its nested TimerData
 * pairs two ints. equals, hashCode and toString cover the eight constructor fields. timerData is
 * not set by the constructor and takes no part in them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimerButton extends ChatFlowItem {
    public String clickableTitle;
    public String buttonId;
    /**
     * Starts null; the constructor never assigns it.
     */
    public TimerButton.TimerData timerData;
    public ChatFlowItem.PendingEvent pendingEvent;
    public String singularTitle;
    public ChatFlowItem.Analytics showAnalytics;
    public String pluralTitle;
    public String appearAfter;
    public ActionResult buttonAction;

    /**
     * A pair of two ints, compared, hashed and printed by value.
     */
    public static final class TimerData {
        public final int runFor;
        public final int countFrom;

        public TimerData(int runFor, int countFrom) {
            this.runFor = runFor;
            this.countFrom = countFrom;
        }

        /**
         * Equal when identical, or when both runFor and countFrom match.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TimerButton.TimerData) {
                    TimerButton.TimerData dataObj = (TimerButton.TimerData) o;
                    if (this.runFor == dataObj.runFor && this.countFrom == dataObj.countFrom) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes runFor * 31 + countFrom, so (5, 3) gives 158. Distinct pairs can share a hash:
         * (1, 0) and (0, 31) both give 31.
         */
        @Override
        public int hashCode() {
            return this.runFor * 31 + this.countFrom;
        }

        /**
         * Prints with a "Data" prefix, for example Data(runFor=5, countFrom=3).
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Data(runFor=");
            builder.append(this.runFor);
            builder.append(", countFrom=");
            return builder.append(this.countFrom).append(")").toString();
        }
    }

    public TimerButton(String id, String appearAfter, ChatFlowItem.PendingEvent pendingEvent, ChatFlowItem.Analytics showAnalytics, String singularTitle, String pluralTitle, String clickableTitle, ActionResult buttonAction) {
        super(null);
        // Only id, the three titles and buttonAction go through Intrinsics.checkNotNullParameter; appearAfter,
        // pendingEvent and showAnalytics may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(singularTitle, "singularTitle");
        Intrinsics.checkNotNullParameter(pluralTitle, "pluralTitle");
        Intrinsics.checkNotNullParameter(clickableTitle, "clickableTitle");
        Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
        this.buttonId = id;
        this.appearAfter = appearAfter;
        this.pendingEvent = pendingEvent;
        this.showAnalytics = showAnalytics;
        this.singularTitle = singularTitle;
        this.pluralTitle = pluralTitle;
        this.clickableTitle = clickableTitle;
        this.buttonAction = buttonAction;
    }

    /**
     * Returns buttonId, which was checked non-null at construction.
     */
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
     * Equal when identical, or when all eight constructor fields match null-safely via
     * Intrinsics.areEqual. Two buttons that differ only in timerData are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimerButton) {
                TimerButton timerButton = (TimerButton) o;
                if (Intrinsics.areEqual(buttonId, timerButton.buttonId) && Intrinsics.areEqual(appearAfter, timerButton.appearAfter) && Intrinsics.areEqual(pendingEvent, timerButton.pendingEvent) && Intrinsics.areEqual(showAnalytics, timerButton.showAnalytics) && Intrinsics.areEqual(singularTitle, timerButton.singularTitle) && Intrinsics.areEqual(pluralTitle, timerButton.pluralTitle) && Intrinsics.areEqual(clickableTitle, timerButton.clickableTitle) && Intrinsics.areEqual(buttonAction, timerButton.buttonAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Chains the fields in the same order as equals, multiplying by 31, counting null as 0 and
     * wrapping on int overflow. Take an empty id and empty titles (hash 0), null optional fields
     * and clickableTitle "a". The result is 97 * 31 plus buttonAction's hash, that is, 3007 plus
     * that hash.
     */
    @Override
    public int hashCode() {
        String id = this.buttonId;
        int actionHash = 0;
        int hashCode2 = (id != null ? id.hashCode() : 0) * 31;
        String appearAfter = this.appearAfter;
        int hashCode3 = (hashCode2 + (appearAfter != null ? appearAfter.hashCode() : 0)) * 31;
        ChatFlowItem.PendingEvent pendingEvent = this.pendingEvent;
        int hashCode4 = (hashCode3 + (pendingEvent != null ? pendingEvent.hashCode() : 0)) * 31;
        ChatFlowItem.Analytics analytics = this.showAnalytics;
        int hashCode5 = (hashCode4 + (analytics != null ? analytics.hashCode() : 0)) * 31;
        String singularTitle = this.singularTitle;
        int hashCode6 = (hashCode5 + (singularTitle != null ? singularTitle.hashCode() : 0)) * 31;
        String pluralTitle = this.pluralTitle;
        int hashCode7 = (hashCode6 + (pluralTitle != null ? pluralTitle.hashCode() : 0)) * 31;
        String clickableTitle = this.clickableTitle;
        int hashCode8 = (hashCode7 + (clickableTitle != null ? clickableTitle.hashCode() : 0)) * 31;
        ActionResult actionResult = this.buttonAction;
        if (actionResult != null) {
            actionHash = actionResult.hashCode();
        }
        return hashCode8 + actionHash;
    }

    /**
     * Prints every constructor field in order, from id through buttonAction; timerData is left
     * out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TimerButton(id=");
        builder.append(this.buttonId);
        builder.append(", appearAfter=");
        builder.append(this.appearAfter);
        builder.append(", pendingEvent=");
        builder.append(this.pendingEvent);
        builder.append(", showAnalytics=");
        builder.append(this.showAnalytics);
        builder.append(", singularTitle=");
        builder.append(this.singularTitle);
        builder.append(", pluralTitle=");
        builder.append(this.pluralTitle);
        builder.append(", clickableTitle=");
        builder.append(this.clickableTitle);
        builder.append(", buttonAction=");
        builder.append(this.buttonAction);
        builder.append(")");
        return builder.toString();
    }
}
