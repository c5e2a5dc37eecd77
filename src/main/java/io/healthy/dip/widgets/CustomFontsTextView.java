package io.healthy.dip.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the chat bubbles.
 */
public class CustomFontsTextView extends AppCompatTextView {
    public CustomFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
