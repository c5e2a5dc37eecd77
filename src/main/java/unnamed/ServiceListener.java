package unnamed;

/**
 * A service listener with empty defaults.
 */
public abstract class ServiceListener implements ServiceListenerRegistry.Listener {
    @Override
    public void onStateChanged(String id, ServiceState state) {
    }

    @Override
    public void onFinished() {
    }
}
