package unnamed;

/**
 * Listeners of the exam's background service.
 */
public final class ServiceListenerRegistry {
    private ServiceListenerRegistry() {
    }

    public interface Listener {
        /** The service has finished its work. */
        void onFinished();
    }
}
