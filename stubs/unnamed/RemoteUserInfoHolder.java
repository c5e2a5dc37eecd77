package unnamed;

/**
 * Stand-in for androidx.media's MediaSessionManager.RemoteUserInfoImpl (package-private): the
 * identity of a remote media controller, compared by equals.
 */
public interface RemoteUserInfoHolder {
}
