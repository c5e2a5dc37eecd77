/*
 * Builds one EditText per field of a Form, in the fields' order, fills it from earlier answers and
 * keeps it in inputs by field id. getValue reads every input back into FormAnswers, and showErrors
 * sets each field's error. setForm must run first, since the other two see only the inputs it
 * made.
 */
package io.healthy.dip.questionnaire.form_view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import unnamed.Form;
import unnamed.FormAnswers;
import unnamed.FormTextWatcher;

/** The input fields of a form question; every edit hands the whole answer to listener. */
public class FormLayout extends LinearLayout {
    public Function1 listener;
    /**
     * LinkedHashMap keeps the fields' order, so getValue's answers come out in the order shown.
     */
    public final Map<String, EditText> inputs = new LinkedHashMap<>();

    public FormLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setForm(Form form, FormAnswers previous) {
        // Clearing both the views and the map lets a form be set again without stacking old
        // fields.
        removeAllViews();
        inputs.clear();
        int index = 0;
        for (Form.FormField field : form.fields.values()) {
            EditText input = new EditText(getContext());
            input.setHint(field.hint);
            // A multi-line style wins over the keyboard type; any other field keeps EditText's
            // default input type.
            if (field.style == Form.FieldStyle.MULTI_LINE) {
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else if (field.keyboardType == Form.KeyboardType.NUMBERS) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (field.keyboardType == Form.KeyboardType.EMAIL) {
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            FormAnswers.FormAnswer answer = previous != null ? previous.answers.get(field.id) : null;
            if (answer != null) {
                // The text is set before the watcher is added, so filling in an earlier answer
                // does not count as an edit.
                input.setText(answer.text);
            }
            input.addTextChangedListener(new FormTextWatcher(field, this, field, index++, answer));
            inputs.put(field.id, input);
            addView(input);
        }
    }

    public FormAnswers getValue() {
        Map<String, FormAnswers.FormAnswer> answers = new LinkedHashMap<>();
        for (Map.Entry<String, EditText> input : inputs.entrySet()) {
            answers.put(input.getKey(), new FormAnswers.FormAnswer(input.getKey(), input.getValue().getText().toString()));
        }
        return new FormAnswers(answers);
    }

    /** Each field shows its error, or none. */
    public void showErrors(Map<String, String> errors) {
        for (Map.Entry<String, EditText> input : inputs.entrySet()) {
            // A field with no entry in errors gets null, which clears any error it showed.
            input.getValue().setError(errors.get(input.getKey()));
        }
    }
}
