package unnamed;

/**
 * One step of signing a user up: authenticate() runs it, and it ends once, by onCompleted or
 * onFailed, which tell its listener.
 */
public abstract class BaseSignUpStep {

    public interface Listener {
        void onStepEnded(boolean completed);
    }

    public Listener listener;

    public abstract void authenticate();

    public void onCompleted() {
        if (listener != null) {
            listener.onStepEnded(true);
        }
    }

    public void onFailed() {
        if (listener != null) {
            listener.onStepEnded(false);
        }
    }
}
