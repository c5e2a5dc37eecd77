/*
 * Exposes a constant default mode of 0, assigned in a static initializer.
 */
package unnamed;

public class ModeDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ModeDefaults.class.getClassLoader();
    }
}
