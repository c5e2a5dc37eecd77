/*
 * Forwards the keyboard's send action from a text field to PhoneInputView's send handler.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import io.healthy.dip.view.PhoneInputView;

public final class PhoneInputEditorListener implements TextView.OnEditorActionListener {
    public final PhoneInputView phoneInputView;

    public PhoneInputEditorListener(PhoneInputView phoneInputView) {
        this.phoneInputView = phoneInputView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEND is handled. Returning true consumes it, while false leaves other
        // actions to default handling.
        boolean isSend = actionId == EditorInfo.IME_ACTION_SEND;
        if (isSend) {
            PhoneInputView.handleSendAction(this.phoneInputView);
        }
        return isSend;
    }
}
