/*
 * Checks a form's answers against per-field rules. When they all pass, it either sends the answers
 * for server-side validation or hands them straight to the view. validate first applies each
 * field's minimum length, maximum length and regex rules, collecting joined messages per field id.
 * Any local failure stops there and shows that map. Only a fully valid form reaches the remote
 * step, whose handlers report back to this presenter. Every view call is guarded, so nothing is
 * shown while view is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FormValidationPresenter {
    public final AnalyticsLogger analytics;
    public final FormValidator formRepository;
    /**
     * Assigned from outside and null until a view attaches, so each UI step checks it first.
     */
    public FormView view;
    public boolean validating;

    public static interface FormView extends Mvp.BaseView {
        void showError();
        void showProgress();
        void showValidationErrors(Map<String, String> errorsMap);
        void hideProgress();
        void onAnswersReady(FormAnswers answers);
    }

    public FormValidationPresenter(FormValidator formRepository, AnalyticsLogger analytics) {
        Intrinsics.checkNotNullParameter(formRepository, "formRepository");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.formRepository = formRepository;
        this.analytics = analytics;
    }

    /**
     * join("", "Too short") gives "Too short", and join("Too short", "Bad format") gives "Too
     * short, Bad format".
     */
    public final String join(String original, String another) {
        return original.length() > 0 ? original + ", " + another : another;
    }

    public final void validate(String questionnaireId, int questionnaireVersion, Form form, FormAnswers answer) {
        Intrinsics.checkNotNullParameter(questionnaireId, "questionnaireId");
        Intrinsics.checkNotNullParameter(form, "question");
        Intrinsics.checkNotNullParameter(answer, "formAnswer");
        try {
            Map<String, String> fieldErrors = new LinkedHashMap<>();
            // Loops over the form's fields, not the answers, so a field with no answer is still
            // checked as an empty string.
            for (Form.FormField field : form.fields.values()) {
                Form.LocalValidation validation = field.localValidation;
                FormAnswers.FormAnswer it = answer.answers.get(field.id);
                String value = it != null ? it.text : null;
                if (value == null) {
                    value = "";
                }
                String error = "";
                if (validation != null) {
                    Form.LocalValidationItem minLengthValidation = validation.minLength;
                    // The limits are parsed from strings on every call, and a non-numeric limit
                    // throws NumberFormatException out of validate. Example: with minLength "3",
                    // maxLength "10" and answer "ab", only the minimum fails.
                    if (!(minLengthValidation == null || Integer.parseInt(minLengthValidation.value) <= value.length())) {
                        error = join(error, minLengthValidation.errorDescription);
                    }
                    Form.LocalValidationItem maxLengthValidation = validation.maxLength;
                    if (!(maxLengthValidation == null || Integer.parseInt(maxLengthValidation.value) >= value.length())) {
                        error = join(error, maxLengthValidation.errorDescription);
                    }
                    Form.LocalValidationItem regexValidation = validation.regex;
                    // find accepts a match anywhere in the value, so a rule that must cover the
                    // whole answer needs its own anchors.
                    if (!(regexValidation == null || Pattern.compile(regexValidation.value).matcher(value).find())) {
                        error = join(error, regexValidation.errorDescription);
                    }
                    if (error == null) {
                        error = "";
                    }
                }
                if (error.length() > 0) {
                    fieldErrors.put(field.id, error);
                    analytics.logEvent(false, AnalyticsEvent.QUESTIONNAIRE_VALIDATION_ERROR, error);
                }
            }
            // Local errors win: the server is not contacted and onAnswersReady is not called until
            // every local rule passes.
            if (!fieldErrors.isEmpty()) {
                FormView view = this.view;
                if (view != null) {
                    view.showValidationErrors(fieldErrors);
                }
            } else {
                Form.RemoteValidation remoteValidation = form.remoteValidation;
                if (remoteValidation != null) {
                    String key = form.key;
                    FormView view = this.view;
                    if (view != null) {
                        view.showProgress();
                    }
                    JSONObject params = remoteValidation.params;
                    // Both handlers receive this presenter, and the success handler also receives
                    // the answers, so the request's outcome is routed back here.
                    QuestionnaireResponseHandler questionnaireResponseHandler = new QuestionnaireResponseHandler(this, answer);
                    ValidationErrorHandler validationErrorHandler = new ValidationErrorHandler(this);
                    Intrinsics.checkNotNullParameter(questionnaireId, "questionnaireId");
                    Intrinsics.checkNotNullParameter(key, "questionKey");
                    Intrinsics.checkNotNullParameter(params, "params");
                    Intrinsics.checkNotNullParameter(answer, "answer");
                    Intrinsics.checkNotNullParameter(questionnaireResponseHandler, "onSucceeded");
                    Intrinsics.checkNotNullParameter(validationErrorHandler, "onFailed");
                    JSONObject body = new JSONObject();
                    body.put("questionnaireId", questionnaireId);
                    body.put("questionnaireVersion", questionnaireVersion);
                    JSONObject answers = new JSONObject();
                    JSONArray fieldAnswers = new JSONArray();
                    // Sends every entry in the answers map as an id and text pair, whichever
                    // fields the form declares.
                    for (Map.Entry<String, FormAnswers.FormAnswer> entry : answer.answers.entrySet()) {
                        JSONObject fieldAnswer = new JSONObject();
                        fieldAnswer.put("id", entry.getValue().id);
                        fieldAnswer.put("text", entry.getValue().text);
                        fieldAnswers.put(fieldAnswer);
                    }
                    JSONObject fieldsAnswer = new JSONObject();
                    fieldsAnswer.put("type", "form");
                    fieldsAnswer.put("fields", fieldAnswers);
                    // The body ends up as {questionnaireId, questionnaireVersion, answer: {<form
                    // key>: {type: "form", fields: [...]}}, params}.
                    answers.put(key, fieldsAnswer);
                    body.put("answer", answers);
                    body.put("params", params);
                    RemoteValidationCallback callback = new RemoteValidationCallback(formRepository, questionnaireResponseHandler, validationErrorHandler);
                    // Progress was shown above, and this method does not hide it itself.
                    formRepository.server.request(String.format("%s/answerRemoteValidation/", "https://api.example"),
                            Server.Method.POST, body, null, null, callback);
                } else {
                    FormView view = this.view;
                    if (view != null) {
                        view.onAnswersReady(answer);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Errors such as a JSONException from body.put leave unchanged, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the same throwable object is
        // thrown; the method never returns normally.
        throw (T) thrown;
    }
}
