/*
 * Runs the stored explanationClick callback on every click, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A tap on a question's explanation: explanationClick shows it. */
public final class ExplanationClickListener implements View.OnClickListener {
    public final String text;
    public final Function0<?> explanationClick;

    public ExplanationClickListener(String text, Function0<?> explanationClick) {
        this.text = text;
        this.explanationClick = explanationClick;
    }

    @Override
    public void onClick(View view) {
        // The callback's return value is discarded.
        explanationClick.invoke();
    }
}
