/*
 * Handles a click on a question dialog's next button. A question with no options submits null
 * straight away, an invalid selection only flags the button, and a valid one runs selectAction,
 * which QuestionDialog supplies as the kind-0 SelectClickAction that builds the answer.
 */
package unnamed;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * @see QuestionDialog
 */
public final class NextButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final Button button;
    public final QuestionDialog dialog;
    public final Question question;
    public final Function1 onClick;
    public final Function0 selectAction;

    public Unit invoke() {
        if (question.options.isEmpty()) {
            // No selection is required here, so the adapter's state is not consulted.
            ViewExtensions.setActive(button, true);
            onClick.invoke(null);
        } else if (!QuestionDialog.getSelectAdapter(dialog).hasValidSelection()) {
            ViewExtensions.indicateError(button);
        } else {
            selectAction.invoke();
        }
        return Unit.INSTANCE;
    }
    
    public NextButtonAction(final Button button, final QuestionDialog dialog, final Question question, final Function1 onClick, final Function0 selectAction) {
        super(0);
        this.button = button;
        this.dialog = dialog;
        this.question = question;
        this.onClick = onClick;
        this.selectAction = selectAction;
    }
}
