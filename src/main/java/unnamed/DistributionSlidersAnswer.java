/*
 * Holds an answer built from a set of sliders: a map from each slider's key to its chosen
 * Selection, plus an optional free-text elaborating answer. It fills the TextFieldState contract,
 * reporting the fixed type "distributionSliders" and exposing key and label through getValue and
 * getHint. key and label start unset, so setValue and setHint must run before getValue and
 * getHint, or those getters throw. Equality and hashing cover only selection and
 * elaboratingAnswer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DistributionSlidersAnswer extends TextFieldState {
    public String key;
    public String label;
    public final TextFieldState elaboratingAnswer;
    public final Map<String, Selection> selection;
    public final String type;

    /**
     * One slider's choice, compared and hashed by both its key and its value; sliderValue can be
     * changed after construction.
     */
    public static final class Selection {
        public final String sliderKey;
        public int sliderValue;

        public Selection(String sliderKey, int sliderValue) {
            Intrinsics.checkParameterIsNotNull(sliderKey, "sliderKey");
            this.sliderKey = sliderKey;
            this.sliderValue = sliderValue;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Selection) {
                    Selection selection = (Selection) other;
                    if (!Intrinsics.areEqual(this.sliderKey, selection.sliderKey) || this.sliderValue != selection.sliderValue) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String keyValue = this.sliderKey;
            // Standard 31-multiplier combination; for example key hash 5 and value 3 give 5 * 31 +
            // 3 = 158.
            return ((keyValue != null ? keyValue.hashCode() : 0) * 31) + this.sliderValue;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Selection(sliderKey=");
            builder.append(this.sliderKey);
            builder.append(", sliderValue=");
            return builder.append(this.sliderValue).append(")").toString();
        }
    }

    /**
     * Bit 2 of the mask leaves elaboratingAnswer null.
     */
    public DistributionSlidersAnswer(Map selection, TextFieldState elaboratingAnswer, int defaultsMask) {
        // Passes null to the superclass constructor; key and label stay unset until their setters
        // run.
        super(null);
        Intrinsics.checkParameterIsNotNull(selection, "selection");
        this.selection = selection;
        // A mask with the 2 bit set, such as 2 or 3, discards the passed answer, while 0 or 1
        // keeps it; other bits are ignored.
        this.elaboratingAnswer = (defaultsMask & 2) != 0 ? null : elaboratingAnswer;
        this.type = "distributionSliders";
    }

    public DistributionSlidersAnswer(Map<String, Selection> selection, TextFieldState elaboratingAnswer) {
        super(null);
        Intrinsics.checkParameterIsNotNull(selection, "selection");
        this.selection = selection;
        this.elaboratingAnswer = elaboratingAnswer;
        this.type = "distributionSliders";
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DistributionSlidersAnswer) {
                DistributionSlidersAnswer that = (DistributionSlidersAnswer) other;
                // key, label and type are left out, so two answers with the same selection and
                // elaborating answer are equal even when their keys differ.
                if (!Intrinsics.areEqual(this.selection, that.selection) || !Intrinsics.areEqual(this.elaboratingAnswer, that.elaboratingAnswer)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Map<String, Selection> map = this.selection;
        int answerHash = 0;
        // For example a map hash of 10 and no elaborating answer give 10 * 31 + 0 = 310.
        int selectionHash = (map != null ? map.hashCode() : 0) * 31;
        TextFieldState textFieldState = this.elaboratingAnswer;
        if (textFieldState != null) {
            answerHash = textFieldState.hashCode();
        }
        return selectionHash + answerHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DistributionSlidersAnswer(selection=");
        builder.append(this.selection);
        builder.append(", elaboratingAnswer=");
        builder.append(this.elaboratingAnswer);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getHint() {
        String labelValue = this.label;
        if (labelValue != null) {
            return labelValue;
        }
        // Throws if setHint has never stored a label.
        Intrinsics.throwUninitializedPropertyAccessException("label");
        throw null;
    }

    @Override
    public String getValue() {
        String keyValue = this.key;
        if (keyValue != null) {
            return keyValue;
        }
        // Throws if setValue has never stored a key; the following throw null is never reached and
        // only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("key");
        throw null;
    }

    @Override
    public void setHint(String value) {
        // Null is rejected with an exception, so once set, label and key (through setValue below)
        // can't go back to null.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.label = value;
    }

    @Override
    public void setValue(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.key = value;
    }
}
