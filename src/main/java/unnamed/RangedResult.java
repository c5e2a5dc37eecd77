/*
 * A chat-flow item that shows a titled result with a list of range values and an optional
 * expandable information block, alongside the common item fields that ChatFlowItem reads through
 * getId, getAppearAfter, getPendingEvent and getAnalytics. The constructor requires id, title and
 * range to be non-null, and the other five arguments may be null. The nested Data, RangeValue and
 * Information types follow the same pattern as the outer class: constructors that reject null for
 * required fields, and equals, hashCode and toString built field by field with null-safe
 * comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RangedResult extends ChatFlowItem {
    /**
     * Not set by the constructor; equals, hashCode and toString ignore it, as they do selected.
     */
    public RangedResult.Data result;
    public boolean selected;
    public String id;
    public String appearAfter;
    public ChatFlowItem.PendingEvent pendingEvent;
    public ChatFlowItem.Analytics showAnalytics;
    public String title;
    public String subtitle;
    /**
     * Required list of range entries, stored as passed rather than copied.
     */
    public List<RangeValue> range;
    /**
     * Optional expandable block; may be null.
     */
    public Information information;

    /**
     * A result text paired with how it was judged; the constructor requires both to be non-null.
     */
    public static final class Data {
        public final String result;
        public final Analysis analysis;

        public enum Analysis {
            IRRELEVANT,
            NEGATIVE,
            POSITIVE
        }

        public Data(String result, Analysis analysis) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            Intrinsics.checkParameterIsNotNull(analysis, "analysis");
            this.result = result;
            this.analysis = analysis;
        }

        /**
         * Equal when both result and analysis match; any non-Data argument, including null, gives
         * false.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Data) {
                    Data data = (Data) obj;
                    if (!Intrinsics.areEqual(this.result, data.result) || !Intrinsics.areEqual(this.analysis, data.analysis)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String resultValue = this.result;
            int analysisHash = 0;
            // For example result hash 2 and analysis hash 5 give 2 * 31 + 5 = 67.
            int resultHash = (resultValue != null ? resultValue.hashCode() : 0) * 31;
            Analysis analysisValue = this.analysis;
            // Enum hashCode is identity-based, so Data hashes can differ between process runs,
            // though equality stays consistent.
            if (analysisValue != null) {
                analysisHash = analysisValue.hashCode();
            }
            return resultHash + analysisHash;
        }

        public String toString() {
            // Produces Data(result=..., analysis=...), printing the enum by its constant name.
            StringBuilder builder = new StringBuilder("Data(result=");
            builder.append(this.result);
            builder.append(", analysis=");
            builder.append(this.analysis);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * One entry of the range: a raw value, the text shown for it and an optional subtitle; value
     * and displayValue must be non-null.
     */
    public static final class RangeValue {
        public String value;
        public String displayValue;
        public String displaySubtitle;

        public RangeValue(String value, String displayValue, String displaySubtitle) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            Intrinsics.checkParameterIsNotNull(displayValue, "displayValue");
            this.value = value;
            this.displayValue = displayValue;
            this.displaySubtitle = displaySubtitle;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RangeValue) {
                    RangeValue rangeValue = (RangeValue) obj;
                    // displaySubtitle is compared null-safely too, so two entries that both lack a
                    // subtitle can still be equal.
                    if (!Intrinsics.areEqual(this.value, rangeValue.value) || !Intrinsics.areEqual(this.displayValue, rangeValue.displayValue) || !Intrinsics.areEqual(this.displaySubtitle, rangeValue.displaySubtitle)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String valueText = this.value;
            int subtitleHash = 0;
            int valueHash = (valueText != null ? valueText.hashCode() : 0) * 31;
            String displayText = this.displayValue;
            // Chains the three field hashes as (v * 31 + d) * 31 + s; for example 1, 2 and 3 give
            // (31 + 2) * 31 + 3 = 1026.
            int displayHash = (valueHash + (displayText != null ? displayText.hashCode() : 0)) * 31;
            String subtitleText = this.displaySubtitle;
            if (subtitleText != null) {
                subtitleHash = subtitleText.hashCode();
            }
            return displayHash + subtitleHash;
        }

        public String toString() {
            // Produces RangeValue(value=..., displayValue=..., displaySubtitle=...), printing null
            // for a missing subtitle.
            StringBuilder builder = new StringBuilder("RangeValue(value=");
            builder.append(this.value);
            builder.append(", displayValue=");
            builder.append(this.displayValue);
            builder.append(", displaySubtitle=");
            return builder.append(this.displaySubtitle).append(")").toString();
        }
    }

    /**
     * Explanatory text with button titles for its collapsed and expanded states; text and both
     * titles must be non-null, while selectAnalytics may be null.
     */
    public static final class Information {
        public String text;
        public String collapsedButtonTitle;
        public String expandedButtonTitle;
        public ChatFlowItem.Analytics selectAnalytics;

        public Information(String text, String collapsedButtonTitle, String expandedButtonTitle, ChatFlowItem.Analytics selectAnalytics) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(collapsedButtonTitle, "collapsedButtonTitle");
            Intrinsics.checkParameterIsNotNull(expandedButtonTitle, "expandedButtonTitle");
            this.text = text;
            this.collapsedButtonTitle = collapsedButtonTitle;
            this.expandedButtonTitle = expandedButtonTitle;
            this.selectAnalytics = selectAnalytics;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Information) {
                    Information other = (Information) obj;
                    // All four fields must match, each compared null-safely by
                    // Intrinsics.areEqual.
                    if (Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.collapsedButtonTitle, other.collapsedButtonTitle) && Intrinsics.areEqual(this.expandedButtonTitle, other.expandedButtonTitle) && Intrinsics.areEqual(this.selectAnalytics, other.selectAnalytics)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String textValue = this.text;
            int textHash = (textValue != null ? textValue.hashCode() : 0) * 31;
            String collapsedTitle = this.collapsedButtonTitle;
            int collapsedHash = (textHash + (collapsedTitle != null ? collapsedTitle.hashCode() : 0)) * 31;
            String expandedTitle = this.expandedButtonTitle;
            // Same 31-based chain as the other types, with each null field counting as 0.
            int expandedHash = (collapsedHash + (expandedTitle != null ? expandedTitle.hashCode() : 0)) * 31;
            ChatFlowItem.Analytics analytics = this.selectAnalytics;
            return expandedHash + (analytics != null ? analytics.hashCode() : 0);
        }

        public String toString() {
            // Includes all four fields; selectAnalytics prints through its own toString, or as
            // null.
            StringBuilder builder = new StringBuilder("Information(text=");
            builder.append(this.text);
            builder.append(", collapsedButtonTitle=");
            builder.append(this.collapsedButtonTitle);
            builder.append(", expandedButtonTitle=");
            builder.append(this.expandedButtonTitle);
            builder.append(", selectAnalytics=");
            builder.append(this.selectAnalytics);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Passes null to the superclass constructor; a null id, title or range then throws before any
     * field of this class is set.
     */
    public RangedResult(String id, String appearAfter, ChatFlowItem.PendingEvent pendingEvent, ChatFlowItem.Analytics showAnalytics, String title, String subtitle, List<RangeValue> range, Information information) {
        super(null);
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(range, "range");
        this.id = id;
        this.appearAfter = appearAfter;
        this.pendingEvent = pendingEvent;
        this.showAnalytics = showAnalytics;
        this.title = title;
        this.subtitle = subtitle;
        this.range = range;
        this.information = information;
    }

    @Override
    public String getAppearAfter() {
        // The name of the delay before the item appears; it may be null.
        return this.appearAfter;
    }

    @Override
    public ChatFlowItem.Analytics getAnalytics() {
        // The item-level analytics are the showAnalytics passed in, not
        // Information.selectAnalytics.
        return this.showAnalytics;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public ChatFlowItem.PendingEvent getPendingEvent() {
        return this.pendingEvent;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RangedResult) {
                RangedResult rangedResult = (RangedResult) obj;
                // Compares all eight constructor fields null-safely, in declaration order; result
                // and selected take no part.
                if (!Intrinsics.areEqual(this.id, rangedResult.id) || !Intrinsics.areEqual(this.appearAfter, rangedResult.appearAfter) || !Intrinsics.areEqual(this.pendingEvent, rangedResult.pendingEvent) || !Intrinsics.areEqual(this.showAnalytics, rangedResult.showAnalytics) || !Intrinsics.areEqual(this.title, rangedResult.title) || !Intrinsics.areEqual(this.subtitle, rangedResult.subtitle) || !Intrinsics.areEqual(this.range, rangedResult.range) || !Intrinsics.areEqual(this.information, rangedResult.information)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String idValue = this.id;
        int informationHash = 0;
        int idHash = (idValue != null ? idValue.hashCode() : 0) * 31;
        String appearAfterValue = this.appearAfter;
        int appearAfterHash = (idHash + (appearAfterValue != null ? appearAfterValue.hashCode() : 0)) * 31;
        ChatFlowItem.PendingEvent event = this.pendingEvent;
        int eventHash = (appearAfterHash + (event != null ? event.hashCode() : 0)) * 31;
        ChatFlowItem.Analytics analytics = this.showAnalytics;
        int analyticsHash = (eventHash + (analytics != null ? analytics.hashCode() : 0)) * 31;
        String titleValue = this.title;
        int titleHash = (analyticsHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String subtitleValue = this.subtitle;
        int subtitleHash = (titleHash + (subtitleValue != null ? subtitleValue.hashCode() : 0)) * 31;
        List<RangeValue> list = this.range;
        int rangeHash = (subtitleHash + (list != null ? list.hashCode() : 0)) * 31;
        Information informationValue = this.information;
        if (informationValue != null) {
            informationHash = informationValue.hashCode();
        }
        // Eight-field 31-based chain in which information is added last without a final multiply,
        // and each null field contributes 0.
        return rangeHash + informationHash;
    }

    public String toString() {
        // Lists the eight constructor fields in order; range prints through List's toString, which
        // uses each RangeValue's own toString.
        StringBuilder builder = new StringBuilder("RangedResult(id=");
        builder.append(this.id);
        builder.append(", appearAfter=");
        builder.append(this.appearAfter);
        builder.append(", pendingEvent=");
        builder.append(this.pendingEvent);
        builder.append(", showAnalytics=");
        builder.append(this.showAnalytics);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(", information=");
        builder.append(this.information);
        builder.append(")");
        return builder.toString();
    }
}
