package unnamed;

/**
 * A ServiceListenerRegistry.Listener that ignores what it does not override.
 */
public abstract class ServiceListener implements ServiceListenerRegistry.Listener {
    @Override
    public void onFinished() {
    }
}
