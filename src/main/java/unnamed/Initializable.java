/*
 * Base for components of a ServiceContainer that are initialized once: constructing one raises the
 * container's component count. initialize or initializeNow raises the initialized count and sets
 * the flag, and a second call throws. checkInitialized lets callers require that this has
 * happened.
 */
package unnamed;

public abstract class Initializable extends PackageHelper {
    public boolean initialized;

    public Initializable(ServiceContainer container) {
        super(container);
        container.componentCount++;
    }

    public abstract boolean isReady();

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Here the count and the flag are set only when isReady returns false, and onInitialize is
        // never called.
        if (!isReady()) {
            container.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final void initializeNow() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        container.initializedCount.incrementAndGet();
        initialized = true;
    }
}
