/*
 * Keeps a Server reference alongside two value types for form validation results. The first is a
 * response with an optional message, a validity flag and a map from keys to error items. The
 * second is an error item that holds one description. Both types compare, hash and print by their
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import java.util.Map;

public final class FormValidator {

    public final Server server;

    public FormValidator(Server server) {
        Intrinsics.checkNotNullParameter(server, "server");
        this.server = server;
    }

    public static final class FormValidationResponse {
        public final String message;
        public final boolean isValid;
        public final Map<String, ValidationErrorItem> validationErrors;

        /**
         * Bit 1 replaces the message with null, bit 2 forces isValid false and bit 4 replaces the
         * map with null; e.g. mask 5 keeps only the given isValid.
         */
        public FormValidationResponse(String message, boolean isValid, Map validationErrors, int mask) {
            message = (mask & 1) != 0 ? null : message;
            isValid = (mask & 2) != 0 ? false : isValid;
            validationErrors = (mask & 4) != 0 ? null : validationErrors;
            this.message = message;
            this.isValid = isValid;
            this.validationErrors = validationErrors;
        }

        public FormValidationResponse() {
            // Mask 7 gives the all-default response: null message, not valid, null map.
            this(null, false, null, 7);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FormValidationResponse)) {
                return false;
            }
            FormValidationResponse formValidationResponse = (FormValidationResponse) obj;
            // The message and the map are compared null-safely, so two responses with null in the
            // same places are equal.
            return Intrinsics.areEqual(message, formValidationResponse.message) && isValid == formValidationResponse.isValid && Intrinsics.areEqual(validationErrors, formValidationResponse.validationErrors);
        }

        @Override
        public int hashCode() {
            String messageValue = message;
            // For example, a null message, isValid true and a null map give (0 * 31 + 1) * 31 + 0
            // = 31.
            int hashCode = (((messageValue != null ? messageValue.hashCode() : 0) * 31) + (isValid ? 1 : 0)) * 31;
            Map<String, ValidationErrorItem> map = validationErrors;
            return hashCode + (map != null ? map.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FormValidationResponse(message=");
            builder.append(message);
            builder.append(", isValid=");
            builder.append(isValid);
            builder.append(", validationErrors=");
            builder.append(validationErrors);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class ValidationErrorItem {
        public String errorDescription;

        public ValidationErrorItem(String errorDescription) {
            Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
            this.errorDescription = errorDescription;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two items are equal exactly when their descriptions are equal.
            return obj instanceof ValidationErrorItem && Intrinsics.areEqual(errorDescription, ((ValidationErrorItem) obj).errorDescription);
        }

        @Override
        public int hashCode() {
            String description = errorDescription;
            // The constructor rejects null, but the field is public and mutable, so a later null
            // yields hash 0.
            if (description != null) {
                return description.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ValidationErrorItem(errorDescription=" + errorDescription + ")";
        }
    }
}
