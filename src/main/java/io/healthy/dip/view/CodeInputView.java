/*
 * Six one-digit number boxes of equal width in a row. One shared watcher sends every edit in any
 * box to onFocusGained, which moves the focus to the first empty box.
 */
package io.healthy.dip.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.CodeInputFocusListener;

/**
 * The verification code's boxes, one digit each: the focus goes to the first empty box.
 */
public class CodeInputView extends LinearLayout {
    public static final int LENGTH = 6;

    public final EditText[] boxes = new EditText[LENGTH];

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CodeInputFocusListener focusListener = new CodeInputFocusListener(this);
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                onFocusGained();
            }
        };
        for (int i = 0; i < LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each box takes at most one character.
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setOnFocusChangeListener(focusListener);
            box.addTextChangedListener(watcher);
            // Width 0 with weight 1 gives each of the six boxes an equal share of the row.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            boxes[i] = box;
        }
    }

    /**
     * Scans from the first box. With boxes 1 and 2 filled, typing in box 3 moves the focus to box
     * 4. Deleting box 2's digit keeps it on box 2, now the first empty box. When every box is
     * full, the focus stays where it is.
     */
    public void onFocusGained() {
        for (EditText box : boxes) {
            if (box.length() == 0) {
                if (!box.hasFocus()) {
                    box.requestFocus();
                }
                return;
            }
        }
    }
}
