/*
 * Serves as two callbacks picked by kind: kind 0 submits the dialog's current selection as a
 * SelectionAnswer, and kind 1 reacts to an option click according to the question's style. target
 * and argument change meaning with kind, as the casts below show.
 */
package unnamed;

import android.widget.Button;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectClickAction extends Lambda<Unit> implements Function0<Unit> {
    
    public final Object target;
    
    public final QuestionDialog dialog;
    
    public final Object argument;
    
    public final int kind;
    
    public Unit invoke() {
        switch (kind) {
            // Kind 0: target is the answer callback and argument is the previous SelectionAnswer
            // or null; the selection is copied with toList, and followUp is carried over only when
            // a previous answer exists.
            case 0:
                ((Function1) target).invoke(
                        new SelectionAnswer(CollectionsKt.toList(QuestionDialog.getSelectAdapter(dialog).getSelected()),
                                argument != null ? ((SelectionAnswer) argument).followUp : null));
                return Unit.INSTANCE;
            case 1:
                // Style ordinal 0 submits at once through the kind-0 action, 1 only refreshes the
                // next button, 2 throws, and any other ordinal does nothing.
                switch (((Question) target).style.ordinal()) {
                    case 0:
                        ((Function0) argument).invoke();
                        return Unit.INSTANCE;
                    case 1:
                        final Button button = (Button) dialog._$_findCachedViewById(R.id.nextButton);
                        ViewExtensions.setActive(button, QuestionDialog.getSelectAdapter(dialog).hasValidSelection());
                        return Unit.INSTANCE;
                    case 2:
                        throw new IllegalStateException("SingleSelect should only use Radio/Buttons style");
                    default:
                        return Unit.INSTANCE;
                }
            default:
                throw null;
        }
    }
    
    public SelectClickAction(final int kind, final QuestionDialog dialog, final Object target, final Object argument) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
        this.argument = argument;
    }
}
