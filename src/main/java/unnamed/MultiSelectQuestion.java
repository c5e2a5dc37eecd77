/*
 * Holds a question's key, display text, flags, next-question rules, layout, style, a selection
 * range and an options map. explanation, nextButton, style and options are assigned to fields
 * inherited from Question, the rest to fields declared here. equals, hashCode and toString all
 * cover the same fifteen values, so instances with equal values compare and hash alike. title,
 * layout, minSelection and maxSelection can be reassigned, which changes the hash of an instance
 * already stored as a map key or set element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class MultiSelectQuestion extends Question {
    public final String key;
    public final String tag;
    public final String icon;
    public String title;
    public final String subtitle;
    public final boolean mandatory;
    public final boolean terminating;
    public final List<NextQuestionRule> nextQuestionRules;
    public QuestionLayout layout;
    public int minSelection;
    public int maxSelection;

    public MultiSelectQuestion(String key, String tag, String icon, String title, String subtitle, Explanation explanation, boolean mandatory, boolean terminating, NextButton nextButton, List<NextQuestionRule> nextQuestionRules, QuestionLayout layout, QuestionStyle style, int minSelection, int maxSelection, Map<String, QuestionOption> options) {
        super(null);
        // Eight parameters are checked and throw at once if null; explanation, nextButton and
        // nextQuestionRules may be null, which equals, hashCode and toString all allow.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        Intrinsics.checkParameterIsNotNull(style, "style");
        Intrinsics.checkParameterIsNotNull(options, "options");
        this.key = key;
        this.tag = tag;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.explanation = explanation;
        this.mandatory = mandatory;
        this.terminating = terminating;
        this.nextButton = nextButton;
        this.nextQuestionRules = nextQuestionRules;
        this.layout = layout;
        this.style = style;
        // Both selection bounds are stored as given, with no check of their order or range.
        this.minSelection = minSelection;
        this.maxSelection = maxSelection;
        this.options = options;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    /**
     * title can be reassigned, so this returns its current value.
     */
    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List<NextQuestionRule> getNextQuestionRules() {
        return this.nextQuestionRules;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean getTerminating() {
        return this.terminating;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelectQuestion)) {
            return false;
        }
        MultiSelectQuestion multiSelectQuestion = (MultiSelectQuestion) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the booleans
        // and ints are compared by value.
        return Intrinsics.areEqual(this.key, multiSelectQuestion.key) && Intrinsics.areEqual(this.tag, multiSelectQuestion.tag) && Intrinsics.areEqual(this.icon, multiSelectQuestion.icon) && Intrinsics.areEqual(this.title, multiSelectQuestion.title) && Intrinsics.areEqual(this.subtitle, multiSelectQuestion.subtitle) && Intrinsics.areEqual(this.explanation, multiSelectQuestion.explanation) && this.mandatory == multiSelectQuestion.mandatory && this.terminating == multiSelectQuestion.terminating && Intrinsics.areEqual(this.nextButton, multiSelectQuestion.nextButton) && Intrinsics.areEqual(this.nextQuestionRules, multiSelectQuestion.nextQuestionRules) && Intrinsics.areEqual(this.layout, multiSelectQuestion.layout) && Intrinsics.areEqual(this.style, multiSelectQuestion.style) && this.minSelection == multiSelectQuestion.minSelection && this.maxSelection == multiSelectQuestion.maxSelection && Intrinsics.areEqual(this.options, multiSelectQuestion.options);
    }

    @Override
    public int hashCode() {
        int optionsHash = 0;
        // Each step adds one value's hash (0 for null, 1 or 0 for a boolean, an int as itself) and
        // multiplies by 31, so minSelection ends up multiplied by 31 twice, maxSelection once, and
        // the options hash is added last.
        int result = (this.key != null ? this.key.hashCode() : 0) * 31;
        result = (result + (this.tag != null ? this.tag.hashCode() : 0)) * 31;
        result = (result + (this.icon != null ? this.icon.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        result = (result + (this.explanation != null ? this.explanation.hashCode() : 0)) * 31;
        result = (result + (this.mandatory ? 1 : 0)) * 31;
        result = (result + (this.terminating ? 1 : 0)) * 31;
        result = (result + (this.nextButton != null ? this.nextButton.hashCode() : 0)) * 31;
        result = (result + (this.nextQuestionRules != null ? this.nextQuestionRules.hashCode() : 0)) * 31;
        result = (result + (this.layout != null ? this.layout.hashCode() : 0)) * 31;
        result = (((((result + (this.style != null ? this.style.hashCode() : 0)) * 31) + this.minSelection) * 31) + this.maxSelection) * 31;
        Map<String, QuestionOption> map = this.options;
        if (map != null) {
            optionsHash = map.hashCode();
        }
        return result + optionsHash;
    }

    @Override
    public String toString() {
        // The prefix is MultiSelect rather than the class name, and null values print as null
        // through string concatenation.
        return "MultiSelect(key=" + this.key + ", tag=" + this.tag + ", icon=" + this.icon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", explanation=" + this.explanation + ", mandatory=" + this.mandatory + ", terminating=" + this.terminating + ", nextButton=" + this.nextButton + ", nextQuestionRules=" + this.nextQuestionRules + ", layout=" + this.layout + ", style=" + this.style + ", minSelection=" + this.minSelection + ", maxSelection=" + this.maxSelection + ", options=" + this.options + ")";
    }
}
