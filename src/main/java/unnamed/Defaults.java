/*
 * Holds one int constant, DEFAULT, equal to zero.
 */
package unnamed;

public class Defaults {
    public final static int DEFAULT = 0;

    static {
        Defaults.class.getClassLoader();
    }
}
