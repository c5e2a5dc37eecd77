/*
 * Singleton Supplier that returns the current value from FeatureFlags, looked up again on every
 * get call.
 */
package unnamed;

public final class LongFlagSupplier implements Supplier {
    public static final Supplier instance = new LongFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = FlagDefinitions.defaultFlag;
        return FeatureFlags.INSTANCE.get().getValue();
    }
}
