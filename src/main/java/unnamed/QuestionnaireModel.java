/*
 * Keeps one named questionnaire, its questions and the user's answers, and stores them as JSON
 * through a JsonFileStore. The constructor loads the file, if there is one, into the questions and
 * answers fields. setQuestions, clearAnswers and the two write methods turn the current fields
 * back into the same JSON layout, so every change rewrites the whole file. JSONException is
 * rethrown without being wrapped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionnaireModel {
    public final String name;
    public final JsonFileStore serializer;
    /**
     * Either field may be null, and a null field is left out of the saved JSON.
     */
    public QuestionList questions;
    public AnswersData answers;

    public final void clearAnswers() {
        // Only the answers are dropped. The file is rewritten at once and still holds the
        // questions.
        this.answers = null;
        this.saveQuestionnaire();
    }

    public final String getFileName() {
        // For example, the name "intake" gives "intakeQuestionnaire.json" in the "questionnaires"
        // store.
        return this.name + "Questionnaire.json";
    }

    /**
     * Writes {"questions":{"questions":[…],"version":n},"answers":…}. It returns true only when
     * the serializer's result is non-empty, and saveQuestionnaire builds the same JSON but drops
     * that result.
     */
    public final boolean writeQuestionnaire() {
        try {
            JSONObject json = new JSONObject();
            QuestionList questions = this.questions;
            if (questions != null) {
                JSONObject questionsJson = new JSONObject();
                questionsJson.put("questions", questions.questions);
                questionsJson.put("version", questions.version);
                json.put("questions", questionsJson);
            }
            AnswersData answers = this.answers;
            if (answers != null) {
                json.put("answers", answers.toJson());
            }
            CharSequence written = this.serializer.write(json, "questionnaires", this.getFileName());
            return written.length() > 0;
        } catch (JSONException e) {
            // sneakyThrow never returns, and the throw here only lets the method compile without a
            // return value.
            throw sneakyThrow(e);
        }
    }

    public final void saveQuestionnaire() {
        try {
            JSONObject json = new JSONObject();
            QuestionList questions = this.questions;
            if (questions != null) {
                JSONObject questionsJson = new JSONObject();
                questionsJson.put("questions", questions.questions);
                questionsJson.put("version", questions.version);
                json.put("questions", questionsJson);
            }
            AnswersData answers = this.answers;
            if (answers != null) {
                json.put("answers", answers.toJson());
            }
            serializer.write(json, "questionnaires", this.getFileName());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean setQuestions(int version, JSONArray questions) {
        // Replaces the questions but keeps the current answers, then reports whether the write
        // produced output.
        this.questions = new QuestionList(questions, version);
        return this.writeQuestionnaire();
    }

    public QuestionnaireModel(String name, JsonFileStore serializer) {
        this.name = name;
        this.serializer = serializer;
        try {
            HandlerThread thread = new HandlerThread(this.name + "Model");
            thread.start();
            Looper looper = thread.getLooper();
            new Handler(looper);
            // The handler is not kept and nothing is posted to it, so its thread ends here.
            thread.quitSafely();
            // When nothing is stored, both fields stay null.
            Object stored = this.serializer.read("questionnaires", this.getFileName());
            if (stored != null) {
                JSONObject json = (JSONObject)stored;
                // optJSONObject gives null for a missing section, so each part is optional. Inside
                // a section that is present, the getX calls throw JSONException for any missing
                // key.
                JSONObject questionsObject = json.optJSONObject("questions");
                QuestionList questions = null;
                if (questionsObject != null) {
                    JSONArray questionsJson = questionsObject.getJSONArray("questions");
                    int version = questionsObject.getInt("version");

                    questions = new QuestionList(questionsJson, version);
                }

                this.questions = questions;
                JSONObject answersObject = json.optJSONObject("answers");
                AnswersData answers = null;
                if (answersObject != null) {
                    boolean isComplete = answersObject.getBoolean("isComplete");
                    JSONObject answersJson = answersObject.getJSONObject("answers");
                    JSONArray indexesJson = answersObject.getJSONArray("indexes");
                    // Turns the JSON index array into a list of boxed Integers, kept in their
                    // original order.
                    ArrayList<Integer> indexes = new ArrayList<>();
                    int indexesLength = indexesJson.length();

                    for(int i = 0; i < indexesLength; ++i) {
                        int index = indexesJson.getInt(i);
                        indexes.add(index);
                    }

                    JSONArray questionsJson = answersObject.getJSONArray("questions");
                    int version = answersObject.getInt("version");

                    answers = new AnswersData(isComplete, answersJson, indexes, questionsJson, version);
                }

                this.answers = answers;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original JSONException itself
        // is thrown.
        throw (T) thrown;
    }
}
