/*
 * On click, shows the adapter's page one before the layout manager's last visible position.
 */
package unnamed;

import android.view.View;

public class PreviousItemClickListener implements View.OnClickListener {
    public final PagerFragment fragment;
    public final PageAdapter adapter;

    public PreviousItemClickListener(PagerFragment fragment, PageAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int prevPos = this.fragment.getLayoutManager().lastVisiblePosition() - 1;
        // When lastVisiblePosition() returns 0 or less, prevPos is negative and the click does
        // nothing; a value of 3 shows page 2.
        if (prevPos >= 0) {
            fragment.showPage(adapter.getPage(prevPos));
        }
    }
}
