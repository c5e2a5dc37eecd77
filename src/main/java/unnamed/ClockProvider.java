package unnamed;

public final class ClockProvider implements Supplier {
    /**
     * One shared instance is used; the class holds no state.
     */
    public static final Supplier INSTANCE = new ClockProvider();

    @Override
    public final Object get() {
        // Touching the flag makes sure its holder class is loaded.
        ConfigFlag<Long> flag = FlagDefaults.longFlag;
        // Each call reads through ThreadGuard and caches nothing.
        return ThreadGuard.instance.get().value();
    }
}
