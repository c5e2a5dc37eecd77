package unnamed;

import io.healthy.dip.core.Server;

/**
 * Holds the Server for the parts that take a client (ServerClientFactory).
 */
public final class ServerClient {
    public final Server server;

    public ServerClient(Server server) {
        this.server = server;
    }
}
