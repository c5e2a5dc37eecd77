package unnamed;

import android.animation.Animator;
import android.content.Context;

/**
 * Stand-in for the private mode-animation state of material's BottomAppBar (its mode animator and
 * the count of running mode animations), kept on a BottomAppBar for BottomAppBarAnimatorListener.
 */
public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    public int animatingModeChangeCounter;
    public Animator modeAnimator;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** One mode animation has ended; the count never drops below zero. */
    public static void dispatchAnimationEnd(BottomAppBar bar) {
        if (bar.animatingModeChangeCounter > 0) {
            bar.animatingModeChangeCounter--;
        }
    }
}
