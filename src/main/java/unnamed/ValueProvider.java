/*
 * Declares a supplier that returns a value of type V from get.
 */
package unnamed;

public interface ValueProvider<V> {
    V get();
}
