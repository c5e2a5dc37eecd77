package unnamed;

public final class ConfigLongSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigLongSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        // Returned as a boxed long, without narrowing.
        return TimeSource.PROVIDER.get().getLong();
    }
}
