/*
 * Builds the questionnaire's top bar in code: a back button labelled from resources, then a
 * progress text view. Clicks on back go to a TopBarClickListener made with this bar.
 */
package io.healthy.dip.questionnaire.base;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.R;
import unnamed.TopBarClickListener;

/** The questionnaire's top bar: a back button (clickCallback) and the progress text. */
public class TopBar extends LinearLayout {
    /**
     * Set by the bar's owner; nothing in this class calls it.
     */
    public Function0<Unit> clickCallback;
    public final Button back;
    public final TextView progress;

    public TopBar(Context context) {
        super(context);
        back = new Button(context);
        back.setText(R.string.questionnaire_back);
        back.setOnClickListener(new TopBarClickListener(this));
        progress = new TextView(context);
        addView(back);
        addView(progress);
    }
}
