/*
 * Shared stateless supplier; each get reads the value again from FeatureFlagsHolder's holder.
 */
package unnamed;

public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return FeatureFlagsHolder.holder.get().getValue();
    }
}
