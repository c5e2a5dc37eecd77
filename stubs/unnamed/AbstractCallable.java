package unnamed;

/**
 * Stand-in for Play services basement's package-private certificate check result (common.zzw):
 * whether the check passed, its message (read through getValue, which a subclass may compute
 * late) and its cause.
 */
public abstract class AbstractCallable {
    public final boolean valid;
    public final String message;
    public final Throwable cause;

    public AbstractCallable(boolean valid, String message, Throwable cause) {
        this.valid = valid;
        this.message = message;
        this.cause = cause;
    }

    public String getValue() {
        return message;
    }
}
