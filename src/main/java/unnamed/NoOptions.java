/*
 * Api options object that carries no settings: a shared INSTANCE is provided, any two NoOptions
 * objects compare equal, and all of them share one constant hash code.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions {
    @RecentlyNonNull
    public static final unnamed.NoOptions INSTANCE = new unnamed.NoOptions();

    @Override
    @RecentlyNonNull
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof unnamed.NoOptions)) {
            return false;
        }

        // Each comparison is of null with null and so holds; equality rests only on the instanceof
        // check above.
        return Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null);
    }

    @Override
    @RecentlyNonNull
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
