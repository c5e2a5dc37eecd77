package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Fills a SelectionResult from IVersions and records the outcome in c.
 */
public final class DynamiteLoaderSelector implements DynamiteModule.VersionPolicy
{
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(final Context context, final String moduleId, final DynamiteModule.VersionPolicy.IVersions versions) {
        final DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // When b() returns nonzero, a() is asked with false; otherwise it is asked with true.
        if ((result.a = versions.b(context, moduleId)) != 0) {
            result.b = versions.a(context, moduleId, false);
        }
        else {
            result.b = versions.a(context, moduleId, true);
        }
        final int localVersion = result.a;
        if (localVersion == 0 && result.b == 0) {
            result.c = 0;
        }
        else if (localVersion >= result.b) {
            result.c = -1;
        }
        else {
            result.c = 1;
        }
        return result;
    }
}
