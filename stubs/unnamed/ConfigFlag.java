// Stand-in for the Play services measurement flag type (play-services-measurement, not served): a key,
// a default and the supplier that reads the flag's current value.
package unnamed;

public final class ConfigFlag<V> {
    public final String key;
    private final V defaultValue;
    private final Supplier<?> source;

    ConfigFlag(String key, V defaultValue, Supplier<?> source) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    /** The given value if there is one, else what the supplier reads, else the default. */
    @SuppressWarnings("unchecked")
    public V get(Object value) {
        if (value != null) {
            return (V) value;
        }
        if (source != null) {
            try {
                Object read = source.get();
                if (read != null) {
                    return (V) read;
                }
            } catch (RuntimeException e) {
                // an unreadable flag answers its default
            }
        }
        return defaultValue;
    }
}
