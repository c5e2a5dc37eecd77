package unnamed;

import android.widget.Button;

/**
 * @see QuestionDialog
 */
public final class NextButtonAction extends fs2 implements yq2<ep2> {
    public final Button button;
    public final QuestionDialog dialog;
    public final Question question;
    public final jr2 onClick;
    public final yq2 selectAction;

    public Object a() {
        // With no options there is nothing to select, so a null answer is submitted directly. An
        // invalid selection only flags the button; otherwise the kind-0 action submits.
        if (question.options.isEmpty()) {
            ViewExtensions.setActive(button, true);
            onClick.e(null);
        } else if (!QuestionDialog.getSelectAdapter(dialog).hasValidSelection()) {
            ViewExtensions.indicateError(button);
        } else {
            selectAction.a();
        }
        return ep2.a;
    }
    
    public NextButtonAction(final Button button, final QuestionDialog dialog, final Question question, final jr2 onClick, final yq2 selectAction) {
        super(0);
        this.button = button;
        this.dialog = dialog;
        this.question = question;
        this.onClick = onClick;
        this.selectAction = selectAction;
    }
}
