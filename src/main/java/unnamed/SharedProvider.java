package unnamed;

public final class SharedProvider implements Supplier<PhenotypeFlags> {
    /**
     * This single shared instance is created at class initialization, and get() delegates to the
     * wrapped provider.
     */
    public static final SharedProvider instance = new SharedProvider();
    public final Supplier<PhenotypeFlags> provider = new PhenotypeFlags("measurement.shared_long", 0L);

    public SharedProvider() {
    }

    @Override
    public final PhenotypeFlags get() {
        return this.provider.get();
    }
}
