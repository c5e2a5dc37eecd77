/*
 * Finishes a crossfade when its animation ends: the end image is shown, and the overlay and the
 * start image are removed from layout. The RecyclerItemAnimator argument is not kept.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

public class ViewCrossfadeListener extends AnimatorListenerAdapter {
    public final ImageView startImage;
    public final ImageView endImage;
    public final View overlay;

    public ViewCrossfadeListener(RecyclerItemAnimator recyclerItemAnimator, ImageView startImage, ImageView endImage, View overlay) {
        this.startImage = startImage;
        this.endImage = endImage;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // With a null startImage nothing changes.
        if (this.startImage != null) {
            // endImage and overlay are used without null checks, so both must be non-null whenever
            // startImage is.
            this.endImage.setVisibility(View.VISIBLE);
            this.overlay.setVisibility(View.GONE);
            this.startImage.setVisibility(View.GONE);
        }
    }
}
