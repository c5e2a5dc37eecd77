package unnamed;

/**
 * Stand-in for material's FloatingActionButton$1 (package-private): hands the end of a show
 * animation to the app's visibility listener, with the button it concerns.
 */
public class PendingAnimationCallback implements FloatingActionButtonImpl.AnimationCallback {
    public final Handler handler;
    public final Object target;

    public PendingAnimationCallback(Handler handler, Object target) {
        this.handler = handler;
        this.target = target;
    }

    /** Stand-in for FloatingActionButton.OnVisibilityChangedListener.onShown. */
    public interface Handler {
        void onFinished(Object target);
    }
}
