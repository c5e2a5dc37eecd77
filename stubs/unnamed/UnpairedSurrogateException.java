package unnamed;

/**
 * Stand-in for com.google.protobuf.Utf8.UnpairedSurrogateException (package-private in
 * protobuf-javalite): a surrogate char without its partner, at index of a text of length chars.
 */
public class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
