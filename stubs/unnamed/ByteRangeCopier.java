package unnamed;

/**
 * Stand-in for com.google.protobuf.ByteString.ByteArrayCopier (private in protobuf-javalite): copies
 * a range of a byte array.
 */
public interface ByteRangeCopier {
    byte[] copy(byte[] bytes, int offset, int size);
}
