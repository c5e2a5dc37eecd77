package unnamed;

import android.service.media.MediaBrowserService;

/**
 * Stand-in for androidx.media's MediaBrowserServiceCompatApi21.ResultWrapper (package-private):
 * carries the framework result of a browse call to the compat service.
 */
public class ResultWrapper<T> {
    public final MediaBrowserService.Result result;

    public ResultWrapper(MediaBrowserService.Result result) {
        this.result = result;
    }
}
