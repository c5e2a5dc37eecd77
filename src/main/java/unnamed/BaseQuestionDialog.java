/*
 * Base of the one-question dialogs: the constructor sets the layout, and setData stores the
 * question and shows its title.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A dialog asking one question: its layout shows the question's title (questionTitle). */
public abstract class BaseQuestionDialog extends Dialog {
    public Question question;

    public BaseQuestionDialog(Context context, int layout) {
        super(context);
        setContentView(layout);
    }

    /**
     * The layout given to the constructor must contain a TextView with id questionTitle, or the
     * cast or setText fails.
     */
    public void setData(Question question) {
        this.question = question;
        ((TextView) _$_findCachedViewById(R.id.questionTitle)).setText(question.getTitle());
    }

    public abstract void enableNextButton();

    public abstract View _$_findCachedViewById(int id);
}
