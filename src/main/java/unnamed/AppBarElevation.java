/*
 * Gives a view a StateListAnimator that animates its "elevation" property by enabled and lift
 * state, using a duration read from resources.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public class AppBarElevation {

    public static final int[] STATE_LIST_ANIM_ATTRS = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void applyAppBarElevation(View view, float elevation) {
        int appBarElevationAnimationDuration = view.getResources()
                .getInteger(R.integer.app_bar_elevation_anim_duration);
        // States are checked in the order they are added, so the first match wins. An enabled view
        // that is liftable and not lifted animates to 0. Any other enabled view animates to the
        // given elevation. The empty set catches everything else, such as a disabled view, and
        // drops to 0 at once with duration 0.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(
                new int[] {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(appBarElevationAnimationDuration));
        stateListAnimator.addState(
                new int[] {android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation)
                        .setDuration(appBarElevationAnimationDuration));
        stateListAnimator.addState(
                new int[] {}, ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));

        view.setStateListAnimator(stateListAnimator);
    }
}
