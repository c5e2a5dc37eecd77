package androidx.transition;

import android.view.ViewGroup;

/**
 * Stand-in access to androidx.transition's package-private Transition steps (capture, play and
 * clear of a transition's values), for the copy of TransitionManager's starter in TransitionHelper.
 */
public final class TransitionAccess {
    private TransitionAccess() {
    }

    public static void captureValues(Transition transition, ViewGroup sceneRoot, boolean start) {
        transition.captureValues(sceneRoot, start);
    }

    public static void playTransition(Transition transition, ViewGroup sceneRoot) {
        transition.playTransition(sceneRoot);
    }

    public static void clearValues(Transition transition, boolean start) {
        transition.clearValues(start);
    }
}
