package unnamed;

public final class ConfigProvider implements ValueSource {
    /**
     * One shared instance is used; the class holds no state.
     */
    public static final ValueSource INSTANCE = new ConfigProvider();

    @Override
    public final Object get() {
        // Touching the flag makes sure its holder class is loaded.
        Flag<Long> flag = FlagDefaults.longFlag;
        // Each call reads through ConfigHolder and caches nothing.
        return ConfigHolder.instance.supplier.get().value();
    }
}
