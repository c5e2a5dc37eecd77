package unnamed;

public final class ClockProvider implements ValueSource {
    /**
     * One shared instance is used; the class holds no state.
     */
    public static final ValueSource INSTANCE = new ClockProvider();

    @Override
    public final Object get() {
        // Touching the flag makes sure its holder class is loaded.
        Flag<Long> flag = FlagDefaults.longFlag;
        // Each call reads through ThreadGuard and caches nothing.
        return ThreadGuard.instance.get().value();
    }
}
