package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

/**
 * Runs one search request against the service for a connected client. The answer is delivered
 * through the ResultReceiver.
 */
public class SearchTask implements Runnable {
    public final String query;
    public final Bundle options;
    public final ResultReceiver receiver;
    public final MediaBrowserServiceCompat.h connectionRecord;
    public final MediaBrowserServiceCompat.i callbacks;

    public SearchTask(MediaBrowserServiceCompat.h serviceBinder, MediaBrowserServiceCompat.i serviceCallbacks, String str, Bundle bundle, ResultReceiver resultReceiver) {
        this.connectionRecord = serviceBinder;
        this.callbacks = serviceCallbacks;
        this.query = str;
        this.options = bundle;
        this.receiver = resultReceiver;
    }

    public void run() {
        IBinder binder = ((MediaBrowserServiceCompat.j) this.callbacks).a();
        // A search whose callback binder is no longer registered is logged and dropped. The
        // receiver is never answered in that case.
        if (this.connectionRecord.this$0.f.get(binder) == null) {
            StringBuilder message = StringUtil.newBuilder("search for callback that isn't registered query=");
            message.append(this.query);
            Log.w("MBServiceCompat", message.toString());
            return;
        }
        MediaBrowserServiceCompat service = this.connectionRecord.this$0;
        String query = this.query;
        ResultReceiver receiver = this.receiver;
        MediaBrowserServiceCompat.g<List<MediaBrowserCompat.MediaItem>> result = new SearchResult(service, query, receiver);
        service.f(result);
        // The search handler must either detach the result or send it before returning. Otherwise
        // the request could never complete, so this throws.
        if (!result.a()) {
            throw new IllegalStateException(StringUtil.concat("onSearch must call detach() or sendResult() before returning for query=",
                    query));
        }
    }
}
