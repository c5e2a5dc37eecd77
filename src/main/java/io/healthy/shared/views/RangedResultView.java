package io.healthy.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;
import unnamed.RangedResult;

/** A ranged result row of the chat: title, subtitle and, once selected, its information. */
public class RangedResultView extends LinearLayout {
    public RangedResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(RangedResult result) {
        ((TextView) findViewById(R.id.text)).setText(result.title);
        TextView info = findViewById(R.id.rangedResultInfo);
        info.setText(result.information == null ? result.subtitle
                : result.selected ? result.information.text : result.information.collapsedButtonTitle);
    }

    public void setInfoClickListener(View.OnClickListener listener) {
        findViewById(R.id.rangedResultInfo).setOnClickListener(listener);
    }
}
