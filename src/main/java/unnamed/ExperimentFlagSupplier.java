/*
 * Singleton Supplier that returns the current experiment value from ExperimentFlags, cast to int
 * and boxed as an Integer.
 */
package unnamed;

public final class ExperimentFlagSupplier implements Supplier {
    public static final Supplier instance = new ExperimentFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = FlagDefinitions.defaultFlag;
        return Integer.valueOf((int) ExperimentFlags.INSTANCE.get().getExperimentValue());
    }
}
