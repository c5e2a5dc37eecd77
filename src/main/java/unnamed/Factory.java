/*
 * Provider that builds a new BouncerDaemon on each get() call, exposed through the single
 * INSTANCE.
 */
package unnamed;

import javax.inject.Provider;

public final class Factory implements Provider {
    public static final Factory INSTANCE = new Factory();

    @Override
    public Object get() {
        return new BouncerDaemon();
    }
}
