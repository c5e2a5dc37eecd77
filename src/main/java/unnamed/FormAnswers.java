/*
 * Stores a form's answers under the answer type "form", pairing each field id with its text.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A form's answer: the text of each field, by field id. */
public final class FormAnswers extends AnswerBase {
    public final Map<String, FormAnswer> answers;

    public FormAnswers(Map<String, FormAnswer> answers) {
        super("form");
        // Copies into a LinkedHashMap, so later changes to the caller's map don't show here and
        // iteration keeps that map's order.
        this.answers = new LinkedHashMap<>(answers);
    }

    public static final class FormAnswer {
        public final String id;
        public final String text;

        public FormAnswer(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
