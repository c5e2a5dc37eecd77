package unnamed;

/**
 * Whether the scan may start although the order timer is not running.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Not once the order's time has run out. */
    public static boolean isScanAllowed() {
        return !AppHolder.appComponent.preferencesProvider.get().isExpired();
    }
}
