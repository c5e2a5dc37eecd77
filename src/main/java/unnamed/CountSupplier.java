package unnamed;

/**
 * Shared stateless instance. Each get reads the count again from FeatureCountFlagsHolder's holder.
 */
public final class CountSupplier implements Supplier {
    public static final Supplier INSTANCE = new CountSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return FeatureCountFlagsHolder.holder.get().getCount();
    }
}
