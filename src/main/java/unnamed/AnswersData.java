/*
 * Holds one set of answers: a completion flag, a JSON object of answers, a list of integer
 * indexes, a JSON array of questions and a version number. It gives them value equality, hashing,
 * a readable string and a JSON form. The mask constructors and copy choose, bit by bit, between
 * the given arguments and either defaults or a source object's fields. Every route then ends in
 * the main constructor, which rejects null answers, indexes or questions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnswersData {
    public boolean isComplete;
    public JSONObject answers;
    public List<Integer> indexes;
    public JSONArray questions;
    public int version;

    /**
     * Keeps the given objects themselves, so later changes made through other references to the
     * same JSON objects or list show up here.
     */
    public AnswersData(boolean isComplete, JSONObject answers,
                       List<Integer> indexes, JSONArray questions, int version) {
        Intrinsics.checkNotNullParameter(answers, "answers");
        Intrinsics.checkNotNullParameter(indexes, "indexes");
        Intrinsics.checkNotNullParameter(questions, "questions");

        this.isComplete = isComplete;
        this.answers = answers;
        this.indexes = indexes;
        this.questions = questions;
        this.version = version;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public AnswersData(boolean isComplete, JSONObject answers, List indexes, JSONArray questions, int version,
                       int mask) {
        // Bits map to arguments in order: 1 flag, 2 answers, 4 indexes, 8 questions, 0x10 version;
        // e.g. mask 6 swaps in a new JSONObject and an immutable empty list and keeps the other
        // three arguments.
        this((mask & 1) != 0 ? false : isComplete, (mask & 2) != 0 ? new JSONObject() : answers,
                (mask & 4) != 0 ? java.util.Collections.emptyList() : indexes,
                (mask & 8) != 0 ? new JSONArray() : questions, (mask & 0x10) != 0 ? 0 : version);
    }

    public AnswersData() {
        // Mask 31 sets all five bits, so every field takes its default and the null arguments
        // never reach the null checks.
        this(false, null, null, null, 0, 31);
    }

    // Each bit set in the mask keeps the source's value instead of the given argument.
    public static AnswersData copy(AnswersData source, boolean isComplete, JSONObject answers, List indexes,
                                   JSONArray questions, int version, int mask) {
        // For example, mask 0x10 keeps source.version and takes the other four values from the
        // arguments.
        boolean newComplete = (mask & 1) != 0 ? source.isComplete : isComplete;
        JSONObject newAnswers = (mask & 2) != 0 ? source.answers : answers;
        List newIndexes = (mask & 4) != 0 ? source.indexes : indexes;
        JSONArray newQuestions = (mask & 8) != 0 ? source.questions : questions;
        int newVersion = (mask & 0x10) != 0 ? source.version : version;
        // The checks run after the choice, so a null argument is accepted when its bit keeps the
        // source's value instead.
        Intrinsics.checkNotNullParameter(newAnswers, "answers");
        Intrinsics.checkNotNullParameter(newIndexes, "indexes");
        Intrinsics.checkNotNullParameter(newQuestions, "questions");
        return new AnswersData(newComplete, newAnswers, newIndexes, newQuestions, newVersion);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("isComplete", isComplete);
        object.put("answers", answers);

        // The answers and questions objects go into the result as they are, while indexes are
        // copied one by one into a new JSONArray.
        JSONArray indexArray = new JSONArray();
        for (Object index : indexes) {
            indexArray.put(index);
        }

        object.put("indexes", indexArray);
        object.put("questions", questions);
        object.put("version", version);

        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnswersData) {
                AnswersData other = (AnswersData) o;
                if (isComplete == other.isComplete && Intrinsics.areEqual(answers, other.answers)
                        && Intrinsics.areEqual(indexes, other.indexes) && Intrinsics.areEqual(questions, other.questions)
                        && version == other.version) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int complete = isComplete ? 1 : 0;
        // Fields fold in with a multiplier of 31; e.g. isComplete true, version 2 and all three
        // objects hashing to 0 give 31, 961, 29791, then 923521 + 2 = 923523.
        int result = (complete != 0 ? 1 : complete) * 31;
        JSONObject answers = this.answers;
        result = (result + (answers != null ? answers.hashCode() : 0)) * 31;
        List<Integer> indexes = this.indexes;
        result = (result + (indexes != null ? indexes.hashCode() : 0)) * 31;
        JSONArray questions = this.questions;
        return (result + (questions != null ? questions.hashCode() : 0)) * 31 + version;
    }

    @Override
    public String toString() {
        return new StringBuilder("AnswersData(isComplete=").append(isComplete)
                .append(", answers=").append(answers).append(", indexes=").append(indexes)
                .append(", questions=").append(questions).append(", version=").append(version).append(")").toString();
    }
}
