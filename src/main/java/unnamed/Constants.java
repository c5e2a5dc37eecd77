/*
 * Holds one shared int constant, zero, assigned in a static initializer.
 */
package unnamed;

public class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Constants.class.getClassLoader();
    }
}
