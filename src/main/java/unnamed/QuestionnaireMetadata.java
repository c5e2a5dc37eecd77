/*
 * An immutable value that pairs a questionnaire id with a version, and is compared, hashed and
 * printed by both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireMetadata {
    public final String questionnaireId;
    public final int version;

    /**
     * A null id is rejected here, so the null branch in hashCode is not reached through this
     * constructor.
     */
    public QuestionnaireMetadata(String id, int version) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.questionnaireId = id;
        this.version = version;
    }

    public boolean equals(Object o) {
        // The same instance is equal immediately; otherwise both the id and the version must
        // match.
        if (this != o) {
            if (o instanceof QuestionnaireMetadata) {
                QuestionnaireMetadata questionnaireMetadata = (QuestionnaireMetadata) o;
                if (Intrinsics.areEqual(this.questionnaireId, questionnaireMetadata.questionnaireId)) {
                    if (this.version == questionnaireMetadata.version) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.questionnaireId;
        // Example: id "q1" with version 2 hashes to "q1".hashCode() * 31 + 2.
        return (((id != null ? id.hashCode() : 0) * 31) + this.version);
    }

    public String toString() {
        // Produces text such as QuestionnaireMetadata(id=q1, version=2).
        StringBuilder sb = new StringBuilder();
        sb.append("QuestionnaireMetadata(id=");
        sb.append(this.questionnaireId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(")");
        return sb.toString();
    }
}
