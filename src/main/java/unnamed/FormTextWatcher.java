/*
 * Reports text edits in a form layout: after each change it passes layout.getValue() to the
 * layout's listener, if one is set. The constructor keeps only the layout and ignores its other
 * arguments. The before and during callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import io.healthy.dip.questionnaire.form_view.FormLayout;

public final class FormTextWatcher implements TextWatcher {
    public final FormLayout layout;

    public FormTextWatcher(Form.FormField field, FormLayout formLayout, Form.FormField field2, int index, FormAnswers.FormAnswer formAnswer) {
        this.layout = formLayout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Function1 listener = this.layout.listener;
        if (listener != null) {
            listener.invoke(this.layout.getValue());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
