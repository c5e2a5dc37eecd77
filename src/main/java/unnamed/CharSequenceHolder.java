/*
 * A Holder subclass that adds a single mutable CharSequence field, text.
 */
package unnamed;

public class CharSequenceHolder extends Holder {
    public CharSequence text;
}
