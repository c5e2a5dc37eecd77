/*
 * Empty abstract generic base type with type parameter T and no members.
 */
package unnamed;

public abstract class Holder<T> {
}
