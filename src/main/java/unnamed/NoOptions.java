package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

/**
 * Shared options instance without state.
 */
public final class NoOptions implements ApiBuilder.Options {
    @RecentlyNonNull
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    @RecentlyNonNull
    public final boolean equals(Object other) {
        // Every NoOptions equals every other, because all comparisons below are between nulls.
        if (other == this) {
            return true;
        }

        if (!(other instanceof NoOptions)) {
            return false;
        }

        NoOptions noOptions = (NoOptions) other;
        return ParcelReader.equal(null, null) &&
                ParcelReader.equal(null, null) &&
                ParcelReader.equal(null, null) &&
                ParcelReader.equal(null, null) &&
                ParcelReader.equal(null, null);
    }

    @Override
    @RecentlyNonNull
    public final int hashCode() {
        // The hash is the same constant for every instance, matching the equality above.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
