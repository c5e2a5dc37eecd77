package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A remote validation request that failed: the progress goes and the view shows the error. */
public final class ValidationErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FormValidationPresenter presenter;

    public ValidationErrorHandler(FormValidationPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Object error) {
        FormValidationPresenter.FormView view = presenter.view;
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
        return Unit.INSTANCE;
    }
}
