package unnamed;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

/**
 * Stand-in for androidx.media's MediaBrowserServiceCompatApi21.ServiceCompatProxy (package-private):
 * the compat service that MediaBrowserBridge forwards the framework calls to.
 */
public interface MediaBrowserDelegate {
    MediaBrowserService.BrowserRoot getRoot(String clientPackageName, int clientUid, Bundle rootHints);

    void loadChildren(String parentId, ResultWrapper<?> result);
}
