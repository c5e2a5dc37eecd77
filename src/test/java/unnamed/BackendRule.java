package unnamed;

import io.healthy.backend.LocalBackend;

import java.io.File;

import org.junit.rules.ExternalResource;

/** Starts the backend replacement for a test class and points the hosts that the code names at it. */
public final class BackendRule extends ExternalResource {
    public LocalBackend backend;

    @Override
    protected void before() throws Exception {
        backend = new LocalBackend(new File(LocalBackend.DATA_FILE));
        System.setProperty(AppComponentImpl.BACKEND_PROPERTY, backend.start());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty(AppComponentImpl.BACKEND_PROPERTY);
    }
}
