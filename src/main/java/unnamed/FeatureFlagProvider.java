package unnamed;

public final class FeatureFlagProvider implements Supplier {
    /**
     * One shared instance is used; the class holds no state.
     */
    public static final Supplier INSTANCE = new FeatureFlagProvider();

    @Override
    public final Object get() {
        // Touching the flag makes sure its holder class is loaded.
        ConfigFlag<Long> flag = FlagDefaults.longFlag;
        // Each call reads through SharedProvider and caches nothing.
        return SharedProvider.instance.get().value();
    }
}
