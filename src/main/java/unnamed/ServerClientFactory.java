/*
 * Provider that builds a new ServerClient around the Server from the injected provider on each
 * get() call.
 */
package unnamed;

import javax.inject.Provider;

import io.healthy.dip.core.Server;

public final class ServerClientFactory implements Provider {
    public final Provider<Server> serverProvider;

    public ServerClientFactory(Provider<Server> provider) {
        this.serverProvider = provider;
    }

    @Override
    public Object get() {
        // Whether clients share one Server depends on what serverProvider returns.
        return new ServerClient(this.serverProvider.get());
    }
}
