package androidx.media;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.os.ResultReceiver;

import java.util.List;

/**
 * Stand-in for the package-private result of androidx.media's performSearch: sends the found items
 * (or an error when the service doesn't search) to the client's receiver.
 */
public class SearchResult extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> {
    private final ResultReceiver receiver;

    public SearchResult(String query, ResultReceiver receiver) {
        super(query);
        this.receiver = receiver;
    }

    @Override
    void onResultSent(List<MediaBrowserCompat.MediaItem> items) {
        if ((getFlags() & MediaBrowserServiceCompat.RESULT_FLAG_ON_SEARCH_NOT_IMPLEMENTED) != 0 || items == null) {
            receiver.send(MediaBrowserServiceCompat.RESULT_ERROR, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(MediaBrowserServiceCompat.KEY_SEARCH_RESULTS, items.toArray(new MediaBrowserCompat.MediaItem[0]));
        receiver.send(MediaBrowserServiceCompat.RESULT_OK, bundle);
    }
}
