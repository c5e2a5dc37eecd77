package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Prefers any local module version. Selection -1 picks local and 1 picks remote. Selection is left
 * unchanged when neither version exists.
 */
public final class LoaderSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId,
            DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.b(context, moduleId);
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            // the remote version is only looked up when there is no local one
            result.remoteVersion = versions.a(context, moduleId, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
