package unnamed;

import android.view.View;

import io.healthy.dip.view.ProgressRing;

/**
 * A row of the old chat list (ChatItemAdapter) with a progress ring: the analysis's countdowns.
 */
public class ProgressRingViewHolder extends ChatViewHolder {
    public ProgressRingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ChatItem chatItem) {
        super.bind(chatItem);
        if (chatItem.duration > 0) {
            setProgress(chatItem.progress, chatItem.duration);
        }
    }

    /** Fills the ring from progress (below 0: from empty) to full over duration ms. */
    public void setProgress(float progress, long duration) {
        ProgressRing ring = itemView.findViewById(R.id.progress_ring);
        ring.progress = Math.max(progress, 0f);
        ring.resetAnimator();
        ring.animator.setDuration(duration);
        ring.animator.start();
    }
}
