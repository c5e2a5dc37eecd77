package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles a validation response for the presenter's view. Each view call is skipped while the view
 * is null.
 */
public final class QuestionnaireResponseHandler extends Lambda implements Function1 {

    public final FormValidationPresenter presenter;
    public final FormAnswers callback;

    @Override
    public Object invoke(Object value) {
        FormValidator.FormValidationResponse response = (FormValidator.FormValidationResponse)value;
        Intrinsics.checkNotNullParameter(response, "response");
        FormValidationPresenter.FormView view = this.presenter.view;
        // The progress goes on every response, valid or not, before the result is handled.
        if (view != null) {
            view.hideProgress();
        }

        if (response.isValid) {
            FormValidationPresenter.FormView readyView = this.presenter.view;
            if (readyView != null) {
                readyView.onAnswersReady(this.callback);
            }
        } else {
            // LinkedHashMap keeps the errors in the order the response map yields them.
            Map<String, String> errorMessages = new LinkedHashMap<>();
            Map<String, FormValidator.ValidationErrorItem> errors;
            Iterator<Map.Entry<String, FormValidator.ValidationErrorItem>> iterator;
            errors = response.validationErrors;
            // A null error map still reaches showValidationErrors, as an empty map.
            if (errors != null) {
                iterator = errors.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, FormValidator.ValidationErrorItem> error = iterator.next();
                    FormValidator.ValidationErrorItem item = error.getValue();
                    AnalyticsLogger logger = this.presenter.analytics;
                    // Each error is logged to analytics with its description before it is
                    // collected under its key.
                    logger.logEvent(false, AnalyticsEvent.QUESTIONNAIRE_VALIDATION_ERROR, item.errorDescription);
                    String key = error.getKey();
                    String desc = item.errorDescription;
                    errorMessages.put(key, desc);
                }
            }

            FormValidationPresenter.FormView errorView = this.presenter.view;
            if (errorView != null) {
                errorView.showValidationErrors(errorMessages);
            }
        }

        return Unit.INSTANCE;
    }

    public QuestionnaireResponseHandler(FormValidationPresenter presenter, FormAnswers callback) {
        super(1);
        this.presenter = presenter;
        this.callback = callback;
    }
}
