/*
 * Source of a value of type V, obtained by calling get.
 */
package unnamed;

public interface Supplier<V> {
    V get();
}
