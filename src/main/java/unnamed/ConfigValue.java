/*
 * Keeps a flag's default as its value and, while being constructed, adds itself to the entries of
 * the store held by the current FlagRegistry instance. That instance is read under the
 * FlagRegistry class lock.
 */
package unnamed;

@Deprecated
public abstract class ConfigValue<T> {

    public final T value;

    public ConfigValue(int i, String str, Object defaultValue, FlagSource source) {
        this.value = (T) defaultValue;
        FlagRegistry current;
        synchronized (FlagRegistry.class) {
            current = FlagRegistry.instance;
        }
        current.store.entries.add(this);
    }

    @Deprecated
    public static class BooleanValue extends ConfigValue<Boolean> {

        public BooleanValue(int i, String str, Boolean bool) {
            super(i, str, bool, null);
        }

    }

}
