/*
 * One-method callback interface: onUpdate takes no arguments and returns nothing.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate();
}
