/*
 * Looks up a named integer resource in the current package and returns its value, or 0 when the
 * name is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public interface IntegerResolver {
    long resolve(String name);

    public static final class ResourceIntegerResolver implements IntegerResolver {
        public final Context context;
        public final Resources resources;

        public ResourceIntegerResolver(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.resources = context.getResources();
        }

        @Override // unnamed.IntegerResolver
        public long resolve(String name) {
            if (name == null) {
                return 0;
            }
            // getIdentifier returns 0 for an unknown name, and getInteger then throws
            // Resources.NotFoundException; the int result widens to long.
            return this.resources.getInteger(this.resources.getIdentifier(name, "integer", this.context.getPackageName()));
        }
    }
}
