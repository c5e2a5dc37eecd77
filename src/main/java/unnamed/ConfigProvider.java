package unnamed;

public final class ConfigProvider implements Supplier {
    /**
     * One shared instance is used; the class holds no state.
     */
    public static final Supplier INSTANCE = new ConfigProvider();

    @Override
    public final Object get() {
        // Touching the flag makes sure its holder class is loaded.
        ConfigFlag<Long> flag = FlagDefaults.longFlag;
        // Each call reads through ConfigHolder and caches nothing.
        return ConfigHolder.instance.supplier.get().value();
    }
}
