package unnamed;

import java.util.Arrays;

// a result is either a value or an error.
public final class Result<V> {
    public final V value;
    public final Throwable error;

    public Result(V value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Result)) { return false; }

        Result<?> that = (Result<?>) o;

        // Equal when the values are equal, or when both errors have the same toString. Two results
        // with null value and null error are equal only if they are the same instance.
        if (value != null && value.equals(that.value)) { return true; }
        if (error != null && that.error != null) {
            return error.toString().equals(that.error.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The error counts by its toString, as in equals.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }
}
