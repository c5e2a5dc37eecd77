/*
 * Finishes a fragment's animated removal: when the animator ends, it releases the view from the
 * container's transition, clears the animator stored on the fragment, and drives the manager to
 * the state the fragment should reach after animating.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final Fragment fragment;
    public final View view;
    public final FragmentLifecycleManager manager;

    public FragmentTransitionListener(FragmentLifecycleManager manager, ViewGroup container, View view, Fragment fragment) {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);
        Animator animator = FragmentAccess.getAnimator(fragment);
        FragmentAccess.setAnimator(fragment, null);
        // Advancing needs both conditions: an animator was still recorded on the fragment, and the
        // view is no longer a child of the container (index below zero).
        if (animator != null && container.indexOfChild(view) < 0) {
            manager.moveToState(
                    fragment,
                    FragmentAccess.stateAfterAnimating(fragment),
                    0,
                    0,
                    false);
        }
    }
}
