package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import io.healthy.dip.view.PhoneInputView;

public final class PhoneInputEditorListener implements TextView.OnEditorActionListener {
    public final PhoneInputView phoneInputView;

    public PhoneInputEditorListener(PhoneInputView phoneInputView) {
        this.phoneInputView = phoneInputView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = i == 4;
        if (z) {
            PhoneInputView.handleSendAction(this.phoneInputView);
        }
        return z;
    }
}
