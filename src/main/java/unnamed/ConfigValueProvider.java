/*
 * Singleton Supplier whose get returns the value read from SharedProvider's current instance.
 */
package unnamed;

public final class ConfigValueProvider implements Supplier {
    public static final Supplier INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.numericFlag;
        return SharedProvider.instance.get().readValue();
    }
}
