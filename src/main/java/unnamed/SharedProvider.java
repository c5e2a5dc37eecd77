package unnamed;

public final class SharedProvider implements ft0<zx0> {
    /**
     * This single shared instance is created at class initialization, and a() delegates to the
     * wrapped provider.
     */
    public static final SharedProvider instance;
    public final ft0<zx0> provider = cd0.e2(new it0(new ay0()));

    static {
        SharedProvider sharedProvider = new SharedProvider();
        instance = sharedProvider;
    }

    public SharedProvider() {
    }

    @Override
    public final zx0 a() {
        return this.provider.a();
    }
}
