/*
 * Keeps questionnaire state for three questionnaire types and exchanges it with a server for a
 * given orderId. Each QuestionnaireModel is named after its QuestionnaireType and shares one
 * JsonFileStore; stateFor maps a type to its model. fetchQuestions sends a GET whose response
 * passes through QuestionsFetchCallback, the setters replace a model's AnswersData by copy and
 * persist it with saveQuestionnaire, and submitAnswers posts the symptoms and eligibility answers.
 * Calls must follow the data: initializeState needs a question template on the model, setAnswers
 * needs answers already created, and submitAnswers needs both symptoms and eligibility answers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionnaireManager {

    public final Server server;
    public final PreferencesStore preferences;

    /**
     * One model per type; each holds the questions template and the current AnswersData that the
     * methods below read and replace.
     */
    public final QuestionnaireModel eligibilityState;
    public final QuestionnaireModel symptomsState;
    public final QuestionnaireModel pcpState;

    /**
     * Each fetch or submit call overwrites the callback stored here with the one it was given.
     */
    public QuestionsCallback questionsCallback;
    public SubmitCallback submitCallback;

    /**
     * A null type throws NullPointerException from the switch; the default branch is unreachable
     * for the three current constants.
     */
    public final QuestionnaireModel stateFor(QuestionnaireType type) {
        switch (type) {
            case ELIGIBILITY:
                return eligibilityState;
            case SYMPTOMS:
                return symptomsState;
            case PCP:
                return pcpState;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public QuestionnaireManager(Server server, PreferencesStore preferences, JsonFileStore serializer) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.server = server;
        this.preferences = preferences;
        // Each model is given its enum constant's name, so renaming a constant changes the name
        // the model is created with.
        this.eligibilityState = new QuestionnaireModel(QuestionnaireType.ELIGIBILITY.name(), serializer);
        this.symptomsState = new QuestionnaireModel(QuestionnaireType.SYMPTOMS.name(), serializer);
        this.pcpState = new QuestionnaireModel(QuestionnaireType.PCP.name(), serializer);
    }

    /**
     * Clears answers for all three types, PCP included; QuestionsFetchCallback calls this before
     * starting SaveQuestionsTask.
     */
    public final void resetAll() {
        this.eligibilityState.clearAnswers();
        this.symptomsState.clearAnswers();
        this.pcpState.clearAnswers();
    }

    public final void fetchQuestions(String orderId, QuestionsCallback callback) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.questionsCallback = callback;
        // The QuestionsFetchCallback is wrapped in a ValidatingResponseCallback built on the same
        // server; the GET carries no body.
        server.request(String.format("%s/questions/%s?deviceOsType=android&appVersion=%s", "https://client.service.example", orderId, "6.4.0"), Server.Method.GET, null, null, null, new ValidatingResponseCallback(server, new QuestionsFetchCallback(this, callback)));
    }

    public final void setIndexes(QuestionnaireType type, List<Integer> indexes) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(indexes, "indexes");
        QuestionnaireModel model = stateFor(type);
        AnswersData current = model.answers;
        // Lists compare element by element, null-safe: stored [0, 2] and new [0, 2] cause no
        // write, while [0, 2] with no answers yet creates a fresh AnswersData holding only the
        // indexes.
        if (!Intrinsics.areEqual(indexes, current != null ? current.indexes : null)) {
            AnswersData latest = model.answers;
            // The last argument marks which parameters keep their defaults; 27 replaces only the indexes
            model.answers = latest != null ? AnswersData.copy(latest, false, null, indexes, null, 0, 27)
                    : new AnswersData(false, null, indexes, null, 0, 27);
            model.saveQuestionnaire();
        }
    }

    /**
     * Keeps indexes, questions and version from the current data and always saves, even when
     * nothing changed.
     */
    public final void setAnswers(QuestionnaireType type, boolean complete, JSONObject answers) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(answers, "answers");
        QuestionnaireModel model = stateFor(type);
        AnswersData current = model.answers;
        if (current == null) {
            throw new IllegalStateException("Questions weren't initialized");
        }
        // 28 replaces only the completion flag and the answers
        model.answers = AnswersData.copy(current, complete, answers, null, null, 0, 28);
        model.saveQuestionnaire();
    }

    /**
     * Builds fresh AnswersData from the template's questions and version, dropping any earlier
     * indexes and answers.
     */
    public final void initializeState(QuestionnaireType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        QuestionnaireModel model = stateFor(type);
        QuestionList template = model.questions;
        if (template == null) {
            throw new IllegalStateException("No template to initialize from for '" + model.name + '\'');
        }
        // 7 leaves the completion flag, answers and indexes at their defaults
        model.answers = new AnswersData(false, null, null, template.questions, template.version, 7);
        model.saveQuestionnaire();
    }

    /**
     * Any failure, including a JSONException from put, leaves through sneakyThrow unchanged; the
     * callback is stored before validation, so it is replaced even when the call then fails.
     */
    public final void submitAnswers(String orderId, SubmitCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.submitCallback = callback;
            AnswersData symptoms = symptomsState.answers;
            if (symptoms == null) throw new IllegalStateException("Symptoms answers data is null");
            // The version sent is the symptoms questionnaire's; no eligibility version goes into
            // the body.
            int version = symptoms.version;
            JSONObject symptomsAsJson = symptoms.answers;
            if (symptomsAsJson == null) throw new IllegalStateException("Symptoms answers data is null");
            AnswersData eligibility = eligibilityState.answers;
            // A missing eligibility AnswersData and one without answers both raise the same error.
            JSONObject eligibilityAsJson = eligibility != null ? eligibility.answers : null;
            if (eligibilityAsJson == null) throw new IllegalStateException("Eligibility answers data is null");
            // Body example: {"questionnaireVersion": 3, "symptoms": {...}, "eligibility": {...}},
            // with both answer objects inserted as stored.
            JSONObject body = new JSONObject();
            body.put("questionnaireVersion", version);
            body.put("symptoms", symptomsAsJson);
            body.put("eligibility", eligibilityAsJson);
            server.request(String.format("%s/setQuestionnaireAnswers/%s", "https://client.service.example", orderId), Server.Method.POST, body, null, orderId, new SubmitAnswersCallback(callback));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both top-level objects are required; a missing object throws IllegalStateException and a
     * missing or mistyped version or questions throws JSONException, and neither is caught here.
     */
    public static final QuestionsResponse parseQuestionnaires(QuestionnaireManager manager, JSONObject json) throws JSONException {
        JSONObject eligibilityObj = json.optJSONObject("eligibility");
        if (eligibilityObj == null) {
            throw new IllegalStateException("Missing eligibility questionnaire in server response");
        }
        // Parsing stops at the first missing part, so eligibility errors surface before symptoms
        // are read.
        int eligibilityVersion = eligibilityObj.getInt("version");
        JSONArray eligibilityQuestions = eligibilityObj.getJSONArray("questions");
        Intrinsics.checkNotNullExpressionValue(eligibilityQuestions, "json.getJSONArray(\"questions\")");
        QuestionsResponse.QuestionnaireData eligibilityQ = new QuestionsResponse.QuestionnaireData(eligibilityVersion, eligibilityQuestions);
        JSONObject symptomsObj = json.optJSONObject("symptoms");
        if (symptomsObj == null) {
            throw new IllegalStateException("Missing symptoms questionnaire in server response");
        }
        int symptomsVersion = symptomsObj.getInt("version");
        JSONArray symptomsQuestions = symptomsObj.getJSONArray("questions");
        Intrinsics.checkNotNullExpressionValue(symptomsQuestions, "json.getJSONArray(\"questions\")");
        QuestionsResponse.QuestionnaireData symptomsQ = new QuestionsResponse.QuestionnaireData(symptomsVersion, symptomsQuestions);

        return new QuestionsResponse(eligibilityQ, symptomsQ);
    }

    /**
     * Status text is uppercased with Locale.ENGLISH so the result does not depend on the device
     * language, then must match a PcpStatus constant name exactly; for example "abc" becomes
     * "ABC".
     */
    public static final AnalysisPresenter.PcpStatus parseStatus(QuestionnaireManager manager, JSONObject json) {
        try {
            String status = json.getString("status");
            Intrinsics.checkNotNullExpressionValue(status, "(getString(\"status\"))");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
            String upper = status.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upper, "(this as java.lang.String).toUpperCase(locale)");
            return Enum.valueOf(AnalysisPresenter.PcpStatus.class, upper);
        } catch (Exception e) {
            throw new IllegalStateException("Error parsing pcp confirmation status response");
        }
    }

    public static final PcpResponse parsePcp(QuestionnaireManager manager, JSONObject json) {
        try {
            JSONObject pcpObj = json.getJSONObject("pcp");
            int version = pcpObj.getInt("version");
            JSONArray questions = pcpObj.getJSONArray("questions");
            Intrinsics.checkNotNullExpressionValue(questions, "pcp.getJSONArray(\"questions\")");
            // answers is optional and is null when absent or not a JSON object; version and
            // questions are required.
            JSONObject answers = pcpObj.optJSONObject("answers");
            return new PcpResponse(version, questions, answers);
        } catch (Exception e) {
            throw new IllegalStateException("Error parsing pcp response");
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Immutable pair of the eligibility and symptoms questionnaires parsed from one questions
     * response, with value equality over both.
     */
    public static final class QuestionsResponse {

        public final QuestionnaireData eligibilityQ;
        public final QuestionnaireData symptomsQ;

        public QuestionsResponse(QuestionnaireData eligibilityQ, QuestionnaireData symptomsQ) {
            Intrinsics.checkNotNullParameter(eligibilityQ, "eligibilityQ");
            Intrinsics.checkNotNullParameter(symptomsQ, "symptomsQ");
            this.eligibilityQ = eligibilityQ;
            this.symptomsQ = symptomsQ;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof QuestionsResponse) {
                    QuestionsResponse that = (QuestionsResponse) other;
                    if (Intrinsics.areEqual(this.eligibilityQ, that.eligibilityQ) && Intrinsics.areEqual(this.symptomsQ, that.symptomsQ)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            QuestionnaireData eligibilityQ = this.eligibilityQ;
            // Combines as 31 × eligibility hash + symptoms hash, over the same fields that equals
            // compares.
            int hashCode1 = (eligibilityQ != null ? eligibilityQ.hashCode() : 0) * 31;
            QuestionnaireData symptomsQ = this.symptomsQ;
            return hashCode1 + (symptomsQ != null ? symptomsQ.hashCode() : 0);
        }

        public String toString() {
            return "QuestionsResponse(eligibilityQ=" + this.eligibilityQ + ", symptomsQ=" + this.symptomsQ + ")";
        }

        /**
         * One questionnaire's version and its raw questions array as received from the server.
         */
        public static final class QuestionnaireData {
            public final int version;
            public final JSONArray questions;

            public QuestionnaireData(int version, JSONArray questions) {
                Intrinsics.checkNotNullParameter(questions, "questions");
                this.version = version;
                this.questions = questions;
            }

            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof QuestionnaireData) {
                        QuestionnaireData that = (QuestionnaireData) other;
                        if (version == that.version && Intrinsics.areEqual(questions, that.questions)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                int versionHash = this.version * 31;
                JSONArray questions = this.questions;
                return versionHash + (questions != null ? questions.hashCode() : 0);
            }

            public String toString() {
                return "QuestionnaireData(version=" + version + ", questions=" + this.questions + ")";
            }
        }
    }

    /**
     * PCP questionnaire as built by parsePcp: version, questions, and answers that may be null.
     */
    public static final class PcpResponse {

        public final int version;
        public final JSONArray questions;
        public final JSONObject answers;

        public PcpResponse(int version, JSONArray questions, JSONObject answers) {
            Intrinsics.checkNotNullParameter(questions, "questions");
            this.version = version;
            this.questions = questions;
            this.answers = answers;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PcpResponse) {
                    PcpResponse that = (PcpResponse) other;
                    if (this.version == that.version && Intrinsics.areEqual(this.questions, that.questions) && Intrinsics.areEqual(this.answers, that.answers)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int versionHash = this.version * 31;
            JSONArray questions = this.questions;
            // Null answers contribute 0; the result is (31 × version + questions hash) × 31 +
            // answers hash.
            int hashCode1 = (versionHash + (questions != null ? questions.hashCode() : 0)) * 31;
            JSONObject answers = this.answers;
            return hashCode1 + (answers != null ? answers.hashCode() : 0);
        }

        public String toString() {
            return "PcpResponse(version=" + this.version + ", questions=" + this.questions + ", answers=" + this.answers + ")";
        }
    }

    /**
     * Selects one of the three models through stateFor.
     */
    public enum QuestionnaireType {
        ELIGIBILITY,
        SYMPTOMS,
        PCP
    }

    /**
     * QuestionsFetchCallback calls onError here for parse failures and non-4xx errors.
     */
    public interface QuestionsCallback {
        void onError();

        void onSuccess();
    }

    /**
     * Notified by SubmitAnswersCallback; onError is skipped for 4xx statuses.
     */
    public interface SubmitCallback {
        void onError();

        void onSuccess();
    }
}
