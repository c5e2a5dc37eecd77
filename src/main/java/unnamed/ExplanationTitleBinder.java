/*
 * A one-argument function that takes a dialog view, finds its explanation title TextView and sets
 * its text to the held Explanation's title, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.widget.TextView;

public final class ExplanationTitleBinder extends Lambda<Unit> implements Function1<View, Unit> {
    public final Explanation content;

    /**
     * The String argument is not stored; only the explanation is kept.
     */
    public ExplanationTitleBinder(String str, Explanation explanation) {
        // Passes arity 1 to Kotlin's Lambda base, matching Function1.
        super(1);
        this.content = explanation;
    }

    @Override
    public Unit invoke(View dialogView) {
        Intrinsics.checkNotNullParameter(dialogView, "dialogView");
        View titleView = dialogView.findViewById(R.id.explanation_text_title);
        // Fails with an exception if the title view is missing from the dialog layout.
        Intrinsics.checkNotNullExpressionValue(titleView, "dialogView.findViewById<…d.explanation_text_title)");
        ((TextView) titleView).setText(this.content.title);
        return Unit.INSTANCE;
    }
}
