/*
 * Adapts the framework MediaBrowserService to a delegate by forwarding root requests and child
 * loads. The root hints are copied into a new Bundle and the result object is wrapped. The
 * constructor attaches the given context as the base context.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserBridge extends MediaBrowserService {
    public final MediaBrowserDelegate delegate;

    public MediaBrowserBridge(Context context, MediaBrowserDelegate delegate) {
        this.attachBaseContext(context);
        this.delegate = delegate;
    }

    @Override
    public MediaBrowserService.BrowserRoot onGetRoot(String packageName, int uid, Bundle rootHints) {
        // Sets the class loader on the hints before they are copied or read.
        MediaSessionCompat.ensureClassLoader(rootHints);
        Bundle hints;
        if (rootHints == null) {
            hints = null;
        } else {
            hints = new Bundle(rootHints);
        }

        return this.delegate.getRoot(packageName, uid, hints);
    }

    @Override
    public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
        // The wrapper lets the delegate answer with its own result type.
        this.delegate.loadChildren(parentId, new ResultWrapper<>(result));
    }
}
