/*
 * Bridges the platform MediaBrowserService's onLoadChildren with options to a callbacks interface.
 * ServiceImpl wraps the platform Result in a ResultHolder and passes it, with the parent id and
 * options, to its ServiceCallbacks delegate. A static initializer finds the private mFlags field
 * of MediaBrowserService.Result by reflection and makes it accessible. When that field does not
 * exist, it logs a warning and leaves resultFlagsField null.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

public class MediaBrowserServiceCompatApi26
{
    /**
     * Null when the reflective lookup failed.
     */
    public static Field resultFlagsField;
    
    static {
        try {
            (MediaBrowserServiceCompatApi26.resultFlagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags")).setAccessible(true);
        }
        catch (NoSuchFieldException ex) {
            Log.w("MBSCompatApi26", ex);
        }
    }
    
    public static class ResultHolder
    {
        public MediaBrowserService.Result result;
        
        public ResultHolder(final MediaBrowserService.Result result) {
            this.result = result;
        }
    }
    
    public static class ServiceImpl extends MediaBrowserBridge
    {
        public ServiceImpl(final Context context, final ServiceCallbacks serviceCallbacks) {
            super(context, serviceCallbacks);
        }
        
        @Override
        public void onLoadChildren(final String parentId, final MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, final Bundle options) {
            // The options' class loader is set before they are handed to the callbacks.
            MediaSessionCompat.ensureClassLoader(options);
            ((ServiceCallbacks)this.delegate).loadChildren(parentId, new ResultHolder(result), options);
        }
    }
    
    public interface ServiceCallbacks extends MediaBrowserDelegate
    {
        void loadChildren(final String parentId, final ResultHolder result, final Bundle options);
    }
}
