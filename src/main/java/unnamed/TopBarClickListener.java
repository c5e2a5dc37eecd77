/*
 * Click listener that forwards a click to the TopBar's clickCallback. The callback is read at
 * click time, so one set after this listener is created still runs, and a null callback makes the
 * click do nothing.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.healthy.dip.questionnaire.base.TopBar;

public final class TopBarClickListener implements View.OnClickListener {

    public final TopBar topBar;

    public TopBarClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.topBar.clickCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

}
