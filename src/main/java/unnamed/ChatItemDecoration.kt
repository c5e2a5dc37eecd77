package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChatItemDecoration(
    private val chatFragment: ChatFragment,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every child must have a ChatHolder, or this cast throws.
        val holder = parent.getChildViewHolder(view) as ChatHolder
        outRect.top = if (startsGroup(holder)) chatFragment.groupSpacing else chatFragment.itemSpacing

        // Only the item at the last adapter position gets a bottom offset; all other items get
        // none.
        if (parent.getChildAdapterPosition(view) == chatFragment.adapter.itemCount - 1) {
            outRect.bottom = if (chatFragment.bottomView.visibility == View.VISIBLE) {
                // If bottom view is visible, offset by its height
                chatFragment.bottomView.height
            } else {
                // otherwise offset by regular spacing
                chatFragment.itemSpacing
            }
        }
    }
}
