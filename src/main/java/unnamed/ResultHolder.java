/*
 * Single-method interface that hands out a Result object.
 */
package unnamed;

public interface ResultHolder {
    Result getResult();
}
