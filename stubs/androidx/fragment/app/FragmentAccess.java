package androidx.fragment.app;

import android.animation.Animator;

/**
 * Stand-in access to fragment 1.3.6's package-private animator and state members, for the copy of
 * fragment 1.1's removal-animation listener (FragmentTransitionListener).
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static Animator getAnimator(Fragment fragment) {
        return fragment.getAnimator();
    }

    public static void setAnimator(Fragment fragment, Animator animator) {
        fragment.setAnimator(animator);
    }

    /**
     * The state the fragment's manager is bringing its fragments to (1.3.6 no longer records one
     * per animating fragment); moveToState caps it at what the fragment may reach. -1 (initializing)
     * for a fragment without a manager.
     */
    public static int stateAfterAnimating(Fragment fragment) {
        return fragment.mFragmentManager != null ? fragment.mFragmentManager.mCurState : -1;
    }

    public static void moveToState(FragmentManager manager, Fragment fragment, int newState) {
        manager.moveToState(fragment, newState);
    }
}
