package unnamed;

import android.widget.Button;

/**
 * For kind 0, target is the answer callback and argument is the previous answer. For kind 1,
 * target is the Question and argument is the kind-0 action.
 */
public final class SelectClickAction extends fs2 implements yq2<ep2> {
    
    public final Object target;
    
    public final Object dialog;
    
    public final Object argument;
    
    public final int kind;
    
    public Object a() {
        switch (kind) {
            case 0:
                ((jr2) target).e(
                        new SelectionAnswer(kp2.h(QuestionDialog.getSelectAdapter((QuestionDialog) dialog).getSelected()),
                                (SelectionAnswer) argument != null ? ((SelectionAnswer) argument).followUp : null));
                return ep2.a;
            case 1:
                // Style 0 submits at once, style 1 only refreshes the next button, and style 2 is
                // rejected.
                switch (((Question) target).selectableStyle.ordinal()) {
                    case 0:
                        ((yq2) argument).a();
                        return ep2.a;
                    case 1:
                        final Button button = (Button) ((QuestionDialog) dialog)._$_findCachedViewById(ViewIds.nextButton);
                        ViewExtensions.setActive(button, QuestionDialog.getSelectAdapter((QuestionDialog) dialog).hasValidSelection());
                        return ep2.a;
                    case 2:
                        throw new IllegalStateException("SingleSelect should only use Radio/Buttons style".toString());
                    default:
                        return ep2.a;
                }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
    
    public SelectClickAction(final int n, final Object dialog, final Object target, final Object argument) {
        super(0);
        this.kind = n;
        this.dialog = dialog;
        this.target = target;
        this.argument = argument;
    }
}
