package unnamed;

import android.animation.Animator;

/**
 * Stand-in for material's FloatingActionButtonImpl (package-private): the show/hide animation
 * state of a button (0 idle, 1 hiding, 2 showing), its running animator, and where a visibility
 * change is sent.
 */
public class FloatingActionButtonImpl {
    public int animationState;
    public Animator runningAnimator;
    public final Dispatcher stateDispatcher;

    public FloatingActionButtonImpl(Dispatcher stateDispatcher) {
        this.stateDispatcher = stateDispatcher;
    }

    /** Stand-in for the button's internalSetVisibility. */
    public interface Dispatcher {
        void dispatch(int visibility, boolean fromUser);
    }

    /** Stand-in for FloatingActionButtonImpl.InternalVisibilityChangedListener. */
    public interface AnimationCallback {
    }
}
