package unnamed;

import javax.inject.Provider;

/**
 * Provider with no caching: every get() builds a new BouncerDaemon.
 */
public final class BouncerDaemonProvider implements Provider {
    public static final BouncerDaemonProvider INSTANCE = new BouncerDaemonProvider();

    @Override
    public Object get() {
        return new BouncerDaemon();
    }
}
