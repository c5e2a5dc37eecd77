package unnamed;

/**
 * Stand-in for the owner of the library internal that DelayedRunnable copies (its library is not
 * known, so it can't be had): a service whose dispatcher takes a token, and the slot of the task
 * waiting to run. Told apart from DispatchTarget, the screen-change target of DispatchRunnable.
 */
public class DelayedDispatchOwner {
    public final Service service;
    public Runnable pendingTask;

    public DelayedDispatchOwner(Service service) {
        this.service = service;
    }

    public interface Service {
        Dispatcher getDispatcher();
    }

    public interface Dispatcher {
        void dispatch(long token);
    }
}
