/*
 * Supplies the provider's long config value, boxed as a Long, through one shared INSTANCE.
 */
package unnamed;

public final class ConfigLongSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigLongSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return ConfigServerImpl.PROVIDER.get().getLong();
    }
}
