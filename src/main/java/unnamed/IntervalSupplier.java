/*
 * Singleton Supplier that returns the interval currently held by IntervalFlags, read afresh on
 * every get call.
 */
package unnamed;

public final class IntervalSupplier implements Supplier {
    public static final Supplier instance = new IntervalSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = FlagDefinitions.defaultFlag;
        return IntervalFlags.INSTANCE.holder.get().getInterval();
    }
}
