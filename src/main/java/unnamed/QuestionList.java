package unnamed;

import org.json.JSONArray;

/** A questionnaire's questions as fetched, with their version. */
public final class QuestionList {
    public final JSONArray questions;
    public final int version;

    public QuestionList(JSONArray questions, int version) {
        this.questions = questions;
        this.version = version;
    }
}
