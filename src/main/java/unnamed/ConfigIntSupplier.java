package unnamed;

public final class ConfigIntSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        // Narrowed to int; a value outside int range wraps.
        return (int) ConfigServerImpl.PROVIDER.get().getLong();
    }
}
