/*
 * Models one form question: display text, flow data such as next-question rules and whether the
 * question ends the flow, a map of input fields with optional local length and regex checks, and
 * optional remote validation parameters. Every nested class is a value type whose equals, hashCode
 * and toString cover all its fields, so two forms are equal only when all their parts are. Form
 * and its nested classes are Serializable; RemoteValidation keeps its JSON object in a transient
 * field and carries it as text through its own writeObject and readObject hooks.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class Form extends Question implements Serializable {
    public final String icon;
    public final String key;
    public final List<NextQuestionRule> nextQuestionRules;
    public final String subtitle;
    public final boolean terminating;
    public final String tag;
    /**
     * title, fields and remoteValidation are not final, so they can be replaced after
     * construction; doing so changes equals and hashCode, which matters while a Form sits in a
     * hash-based set or map.
     */
    public String title;
    /**
     * Map equality, used by equals, compares entries regardless of iteration order.
     */
    public Map<String, FormField> fields;
    public final boolean mandatory;
    public RemoteValidation remoteValidation;

    /**
     * One input of the form; id, style, hint and keyboardType must be non-null at construction,
     * while prefix and localValidation may be null.
     */
    public static final class FormField implements Serializable {
        public KeyboardType keyboardType;
        public String hint;
        public LocalValidation localValidation;
        public String prefix;
        public FieldStyle style;
        public String id;

        public FormField(String id, FieldStyle style, String hint, String prefix, KeyboardType keyboardType, LocalValidation localValidation) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(hint, "hint");
            Intrinsics.checkNotNullParameter(keyboardType, "keyboardType");
            this.id = id;
            this.style = style;
            this.hint = hint;
            this.prefix = prefix;
            this.keyboardType = keyboardType;
            this.localValidation = localValidation;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FormField)) {
                return false;
            }
            FormField formField = (FormField) other;
            // Intrinsics.areEqual is null-safe, so two fields whose prefix or localValidation are
            // both null compare equal.
            return Intrinsics.areEqual(this.id, formField.id) && Intrinsics.areEqual(this.style, formField.style) && Intrinsics.areEqual(this.hint, formField.hint) && Intrinsics.areEqual(this.prefix, formField.prefix) && Intrinsics.areEqual(this.keyboardType, formField.keyboardType) && Intrinsics.areEqual(this.localValidation, formField.localValidation);
        }

        @Override // java.lang.Object
        public int hashCode() {
            String id = this.id;
            int validationHash = 0;
            // The hash folds fields with the usual 31 multiplier in declaration order and uses 0
            // for any null field, which keeps it consistent with equals.
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            FieldStyle fieldStyle = this.style;
            int hashCode2 = (hashCode + (fieldStyle != null ? fieldStyle.hashCode() : 0)) * 31;
            String hint = this.hint;
            int hashCode3 = (hashCode2 + (hint != null ? hint.hashCode() : 0)) * 31;
            String prefix = this.prefix;
            int hashCode4 = (hashCode3 + (prefix != null ? prefix.hashCode() : 0)) * 31;
            KeyboardType keyboardType = this.keyboardType;
            int hashCode5 = (hashCode4 + (keyboardType != null ? keyboardType.hashCode() : 0)) * 31;
            LocalValidation localValidation = this.localValidation;
            if (localValidation != null) {
                validationHash = localValidation.hashCode();
            }
            return hashCode5 + validationHash;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("FormField(id=");
            builder.append(this.id);
            builder.append(", style=");
            builder.append(this.style);
            builder.append(", hint=");
            builder.append(this.hint);
            builder.append(", prefix=");
            builder.append(this.prefix);
            builder.append(", keyboardType=");
            builder.append(this.keyboardType);
            builder.append(", localValidation=");
            builder.append(this.localValidation);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Keyboard variant requested for a field; equals compares it by identity, since enum constants
     * are singletons.
     */
    public static enum KeyboardType {
        DEFAULT,
        NUMBERS,
        EMAIL
    }

    /**
     * Each of the three checks may be null, and equals and hashCode treat null as an ordinary
     * value.
     */
    public static final class LocalValidation implements Serializable {
        public LocalValidationItem maxLength;
        public LocalValidationItem minLength;
        public LocalValidationItem regex;

        public LocalValidation(LocalValidationItem minLength, LocalValidationItem maxLength, LocalValidationItem regex) {
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.regex = regex;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocalValidation)) {
                return false;
            }
            LocalValidation localValidation = (LocalValidation) other;
            return Intrinsics.areEqual(this.minLength, localValidation.minLength) && Intrinsics.areEqual(this.maxLength, localValidation.maxLength) && Intrinsics.areEqual(this.regex, localValidation.regex);
        }

        @Override // java.lang.Object
        public int hashCode() {
            LocalValidationItem minLength = this.minLength;
            int regexHash = 0;
            int hashCode = (minLength != null ? minLength.hashCode() : 0) * 31;
            LocalValidationItem maxLength = this.maxLength;
            int hashCode2 = (hashCode + (maxLength != null ? maxLength.hashCode() : 0)) * 31;
            LocalValidationItem regex = this.regex;
            if (regex != null) {
                regexHash = regex.hashCode();
            }
            // For example, with minLength hashing to 2, maxLength null and regex hashing to 3, the
            // result is (2*31+0)*31+3 = 1925.
            return hashCode2 + regexHash;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("LocalValidation(minLength=");
            builder.append(this.minLength);
            builder.append(", maxLength=");
            builder.append(this.maxLength);
            builder.append(", regex=");
            builder.append(this.regex);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Pairs a check value, held as a String, with an error description; both must be non-null at
     * construction.
     */
    public static final class LocalValidationItem implements Serializable {
        public final String errorDescription;
        public String value;

        public LocalValidationItem(String value, String errorDescription) {
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
            this.value = value;
            this.errorDescription = errorDescription;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocalValidationItem)) {
                return false;
            }
            LocalValidationItem localValidationItem = (LocalValidationItem) other;
            return Intrinsics.areEqual(this.value, localValidationItem.value) && Intrinsics.areEqual(this.errorDescription, localValidationItem.errorDescription);
        }

        @Override // java.lang.Object
        public int hashCode() {
            String value = this.value;
            int descriptionHash = 0;
            int hashCode = (value != null ? value.hashCode() : 0) * 31;
            String errorDescription = this.errorDescription;
            if (errorDescription != null) {
                descriptionHash = errorDescription.hashCode();
            }
            // For example, a value hash of 5 and an errorDescription hash of 7 give 5*31+7 = 162.
            return hashCode + descriptionHash;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("LocalValidationItem(value=");
            builder.append(this.value);
            builder.append(", errorDescription=");
            return builder.append(this.errorDescription).append(")").toString();
        }
    }

    public static final class RemoteValidation implements Serializable {
        /** Kept as its JSON text when the form is serialized. */
        public transient JSONObject params;

        /**
         * params must be non-null, which writeObject depends on when it calls toString.
         */
        public RemoteValidation(JSONObject params) {
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoteValidation)) {
                return false;
            }
            return Intrinsics.areEqual(this.params, ((RemoteValidation) other).params);
        }

        @Override // java.lang.Object
        public int hashCode() {
            JSONObject params = this.params;
            if (params != null) {
                return params.hashCode();
            }
            return 0;
        }

        /**
         * defaultWriteObject writes nothing for the transient field, so the JSON text follows it
         * as a modified UTF-8 string; writeUTF throws UTFDataFormatException if the encoded text
         * exceeds 65535 bytes.
         */
        private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
            out.defaultWriteObject();
            out.writeUTF(this.params.toString());
        }

        /**
         * Reads in the same order writeObject wrote: default fields first, then the UTF text,
         * which is parsed back into a new JSONObject.
         */
        private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
            in.defaultReadObject();
            try {
                this.params = new JSONObject(in.readUTF());
            } catch (org.json.JSONException e) {
                // Parse failures are rethrown as InvalidObjectException, so deserialization
                // callers see only the IOException family.
                throw new java.io.InvalidObjectException(e.getMessage());
            }
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("RemoteValidation(params=");
            builder.append(this.params);
            builder.append(")");
            return builder.toString();
        }
    }

    public static enum FieldStyle {
        SINGLE_LINE,
        MULTI_LINE
    }

    /**
     * Passes null to the Question constructor, then stores explanation and nextButton in fields
     * that Question declares. key, tag, icon, title, subtitle and fields must be non-null;
     * explanation, nextButton, nextQuestionRules and remoteValidation may be null.
     */
    public Form(String key, String tag, String icon, String title, String subtitle, Explanation explanation, boolean mandatory, boolean terminating, NextButton nextButton, List<NextQuestionRule> nextQuestionRules, Map<String, FormField> fields, RemoteValidation remoteValidation) {
        super(null);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(fields, "fields");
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
        this.fields = fields;
        this.remoteValidation = remoteValidation;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Form)) {
            return false;
        }
        Form form = (Form) other;
        // Booleans are compared directly and each reference field goes through the null-safe
        // areEqual, in the same order that hashCode combines them.
        return Intrinsics.areEqual(this.key, form.key) && Intrinsics.areEqual(this.tag, form.tag) && Intrinsics.areEqual(this.icon, form.icon) && Intrinsics.areEqual(this.title, form.title) && Intrinsics.areEqual(this.subtitle, form.subtitle) && Intrinsics.areEqual(this.explanation, form.explanation) && this.mandatory == form.mandatory && this.terminating == form.terminating && Intrinsics.areEqual(this.nextButton, form.nextButton) && Intrinsics.areEqual(this.nextQuestionRules, form.nextQuestionRules) && Intrinsics.areEqual(this.fields, form.fields) && Intrinsics.areEqual(this.remoteValidation, form.remoteValidation);
    }

    /**
     * These getters override Question's accessors and return the stored fields as they are.
     */
    @Override // unnamed.Question
    public String getIcon() {
        return this.icon;
    }

    @Override // unnamed.Question
    public String getKey() {
        return this.key;
    }

    @Override // unnamed.Question
    public List<NextQuestionRule> getNextQuestionRules() {
        return this.nextQuestionRules;
    }

    @Override // unnamed.Question
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override // unnamed.Question
    public boolean getTerminating() {
        return this.terminating;
    }

    @Override // unnamed.Question
    public String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String key = this.key;
        int remoteValidationHash = 0;
        int hashCode = (key != null ? key.hashCode() : 0) * 31;
        String tag = this.tag;
        int hashCode2 = (hashCode + (tag != null ? tag.hashCode() : 0)) * 31;
        String icon = this.icon;
        int hashCode3 = (hashCode2 + (icon != null ? icon.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode4 = (hashCode3 + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int hashCode5 = (hashCode4 + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        Explanation explanation = this.explanation;
        int hashCode6 = (hashCode5 + (explanation != null ? explanation.hashCode() : 0)) * 31;
        // A boolean adds 1 or 0 before the next multiply; for example, mandatory true adds 1 to
        // hashCode6 and that sum is then multiplied by 31.
        int mandatoryHash = (hashCode6 + (this.mandatory ? 1 : 0)) * 31;
        int terminatingHash = (mandatoryHash + (this.terminating ? 1 : 0)) * 31;
        NextButton nextButton = this.nextButton;
        int hashCode7 = (terminatingHash + (nextButton != null ? nextButton.hashCode() : 0)) * 31;
        List<NextQuestionRule> list = this.nextQuestionRules;
        int hashCode8 = (hashCode7 + (list != null ? list.hashCode() : 0)) * 31;
        Map<String, FormField> map = this.fields;
        int hashCode9 = (hashCode8 + (map != null ? map.hashCode() : 0)) * 31;
        RemoteValidation remoteValidation = this.remoteValidation;
        if (remoteValidation != null) {
            remoteValidationHash = remoteValidation.hashCode();
        }
        // Twelve fields are folded, so the key's hash ends up multiplied by 31 eleven times, with
        // int overflow wrapping as Java arithmetic does.
        return hashCode9 + remoteValidationHash;
    }

    @Override // java.lang.Object
    public String toString() {
        // Fields appear in the constructor's parameter order, so the output reads like a
        // constructor call.
        StringBuilder builder = new StringBuilder("Form(key=");
        builder.append(this.key);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", explanation=");
        builder.append(this.explanation);
        builder.append(", mandatory=");
        builder.append(this.mandatory);
        builder.append(", terminating=");
        builder.append(this.terminating);
        builder.append(", nextButton=");
        builder.append(this.nextButton);
        builder.append(", nextQuestionRules=");
        builder.append(this.nextQuestionRules);
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", remoteValidation=");
        builder.append(this.remoteValidation);
        builder.append(")");
        return builder.toString();
    }
}
