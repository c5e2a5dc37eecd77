/*
 * Runs a media search for a client. If the client's callbacks binder is not registered with the
 * service, it logs a warning and stops. Otherwise it wraps the query and receiver in a
 * SearchResult and calls the service's onSearch. It then requires that the result was finished or
 * detached by the time onSearch returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserAccess;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.SearchResult;

import java.util.List;

public class SearchTask implements Runnable {
    public final String query;
    public final Bundle options;
    public final ResultReceiver receiver;
    public final MediaBrowserServiceCompat service;
    /** The binder of the client's callbacks (their type is private to androidx.media). */
    public final IBinder callbacks;

    public SearchTask(MediaBrowserServiceCompat service, IBinder serviceCallbacks, String query, Bundle options, ResultReceiver receiver) {
        this.service = service;
        this.callbacks = serviceCallbacks;
        this.query = query;
        this.options = options;
        this.receiver = receiver;
    }

    public void run() {
        IBinder binder = this.callbacks;
        // An unregistered client gets no reply at all; only the log line, e.g. "... isn't
        // registered query=jazz", records the attempt.
        if (!MediaBrowserAccess.isConnected(this.service, binder)) {
            StringBuilder message = new StringBuilder("search for callback that isn't registered query=");
            message.append(this.query);
            Log.w("MBServiceCompat", message.toString());
            return;
        }
        MediaBrowserServiceCompat service = this.service;
        String query = this.query;
        ResultReceiver receiver = this.receiver;
        // The result object carries the query and the receiver the client passed in.
        MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result = new SearchResult(query, receiver);
        service.onSearch(query, this.options, result);
        // An onSearch implementation that answers later must detach first; returning without
        // detaching or sending throws IllegalStateException on this runnable's thread.
        if (!MediaBrowserAccess.isDone(result)) {
            throw new IllegalStateException("onSearch must call detach() or sendResult() before returning for query="
                    + query);
        }
    }
}
