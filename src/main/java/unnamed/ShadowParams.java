/*
 * The constructor takes a shadow colour and two offsets and stores none of them.
 */
package unnamed;

public class ShadowParams {
    public ShadowParams(int shadowColor, float shadowDx, float shadowDy) {
    }
}
