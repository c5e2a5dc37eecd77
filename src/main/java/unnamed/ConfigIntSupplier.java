/*
 * Supplies the provider's long config value cast to int, which keeps only its low 32 bits.
 */
package unnamed;

public final class ConfigIntSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return (int) ConfigServerImpl.PROVIDER.get().getLong();
    }
}
