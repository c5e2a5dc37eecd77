package unnamed;

public final class ByteArrayCopier implements ByteRangeCopier {
    public ByteArrayCopier(CopierHost host) {
    }

    @Override
    public final byte[] copy(byte[] bytes, int offset, int size) {
        // Returns a new array of size bytes copied from offset. A range outside the source throws
        // IndexOutOfBoundsException.
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return copy;
    }
}
