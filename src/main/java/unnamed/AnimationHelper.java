/*
 * Shared interpolators, plus a text swap that fades a TextView out, sets the new text, then fades
 * it back in.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * The camera screen's fades: interpolators, and a text change that fades out and back in.
 */
public final class AnimationHelper {
    public static final TimeInterpolator interpolatorIn = new AccelerateInterpolator();
    public static final TimeInterpolator interpolatorOut = new DecelerateInterpolator();

    private AnimationHelper() {
    }

    public static void animateText(final TextView view, final int text) {
        // The text changes only in the end action, once alpha has reached 0. The whole swap takes
        // 300 ms: 150 ms accelerating out and 150 ms decelerating in.
        view.animate().alpha(0.0f).setDuration(150L).setInterpolator(interpolatorIn).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
                view.animate().alpha(1.0f).setDuration(150L).setInterpolator(interpolatorOut).start();
            }
        }).start();
    }
}
