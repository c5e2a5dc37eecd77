package io.healthy.dip.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.PhoneInputEditorListener;
import unnamed.PhoneLoginViewModel;

/**
 * The phone number field: the keyboard's Send action asks viewModel for a code for the number.
 */
public class PhoneInputView extends AppCompatEditText {
    public PhoneLoginViewModel viewModel;

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnEditorActionListener(new PhoneInputEditorListener(this));
    }

    public static void handleSendAction(PhoneInputView view) {
        view.viewModel.sendCode(view.getText().toString().trim());
    }
}
