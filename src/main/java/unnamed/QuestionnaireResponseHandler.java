/*
 * Kotlin callback that applies a form validation response to the presenter's view. It hides
 * progress, then either hands the answers over when the response is valid, or collects the error
 * descriptions by field key, logs each to analytics and shows them. The view is read again before
 * every use and may be null, and the view steps are then skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QuestionnaireResponseHandler extends Lambda<Unit> implements Function1<FormValidator.FormValidationResponse, Unit> {

    public final FormValidationPresenter presenter;
    public final FormAnswers answers;

    @Override
    public Unit invoke(FormValidator.FormValidationResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        FormValidationPresenter.FormView view = this.presenter.view;
        // The progress goes on every response, valid or not, before the result is handled.
        if (view != null) {
            view.hideProgress();
        }

        // On a valid response, the answers captured at construction are handed over, not data
        // taken from the response.
        if (response.isValid) {
            FormValidationPresenter.FormView readyView = this.presenter.view;
            if (readyView != null) {
                readyView.onAnswersReady(this.answers);
            }
        } else {
            // LinkedHashMap keeps the fields in the order that validationErrors iterates them. If
            // validationErrors is null, the view gets an empty map.
            Map<String, String> errorMessages = new LinkedHashMap<>();
            Map<String, FormValidator.ValidationErrorItem> errors = response.validationErrors;
            if (errors != null) {
                Iterator<Map.Entry<String, FormValidator.ValidationErrorItem>> iterator = errors.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, FormValidator.ValidationErrorItem> error = iterator.next();
                    FormValidator.ValidationErrorItem item = error.getValue();
                    // The analytics log is written for every error, even when no view is attached
                    // to show it.
                    this.presenter.analytics.logEvent(false, AnalyticsEvent.QUESTIONNAIRE_VALIDATION_ERROR, item.errorDescription);
                    errorMessages.put(error.getKey(), item.errorDescription);
                }
            }

            // The view is read again here instead of reusing the earlier local, so a view detached
            // in the meantime is skipped.
            FormValidationPresenter.FormView errorView = this.presenter.view;
            if (errorView != null) {
                errorView.showValidationErrors(errorMessages);
            }
        }

        return Unit.INSTANCE;
    }

    public QuestionnaireResponseHandler(FormValidationPresenter presenter, FormAnswers answers) {
        // super(1) sets the Kotlin lambda's arity to one argument.
        super(1);
        this.presenter = presenter;
        this.answers = answers;
    }
}
