/*
 * Adds one chat item to the activity's list, optionally scrolling the chat first. The activity
 * must be a ChatActivity, or the casts throw.
 */
package unnamed;

import io.healthy.dip.chat.ChatActivity;
import io.healthy.dip.troubleshooting.BaseTroubleshootingActivity;

public class ScrollToBottomRunnable implements Runnable {

    public final BaseTroubleshootingActivity activity;
    public final boolean animate;
    public final ChatItemType item;

    @Override
    public void run() {
        if (this.animate) {
            ((ChatActivity) this.activity).chatScroller.scroll(false, true, true);
        }

        // Checked before the item is added: with 10 items and last visible position 9, the list is
        // at its end, and the new item at position 10 is scrolled into view.
        boolean endOfTheList = ((ChatActivity) this.activity).layoutManager.findLastVisibleItemPosition() == this.activity.adapter.getItemCount() - 1;
        // With no recycler view, nothing is added or scrolled.
        if (activity.recyclerView != null) {
            activity.adapter.addItem(activity.createChatItem(this.item));
            this.activity.recyclerView.invalidateItemDecorations();
            if (endOfTheList) {
                activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
            }

            // A non-zero item position asks for a further scrollAfterUpdate using the item's
            // offset and alignment and the value 350L.
            if (this.item.getPosition() != 0) {
                this.activity.scrollAfterUpdate(this.item.getPosition(), this.item.getOffset(), this.item.getAlignment(), 350L, true);
            }
        }
    }

    public ScrollToBottomRunnable(BaseTroubleshootingActivity activity, boolean animate, ChatItemType item) {
        this.activity = activity;
        this.animate = animate;
        this.item = item;
    }
}
