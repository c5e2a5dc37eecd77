/*
 * Forwards focus gains on a view to the code input, and ignores focus losses.
 */
package unnamed;

import android.view.View;

import io.healthy.dip.view.CodeInputView;

public final class CodeInputFocusListener implements View.OnFocusChangeListener {
    public final CodeInputView codeInput;

    @Override
    public final void onFocusChange(View view, boolean gainFocus) {
        // A focus loss (gainFocus false) is dropped.
        if (gainFocus) {
            this.codeInput.onFocusGained();
        }
    }

    public CodeInputFocusListener(CodeInputView codeInput) {
        this.codeInput = codeInput;
    }
}
