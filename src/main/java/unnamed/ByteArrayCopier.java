package unnamed;

public final class ByteArrayCopier implements ByteRangeCopier {
    public ByteArrayCopier(CopierHost host) {
    }

    @Override
    public final byte[] copy(byte[] bArr, int i, int i2) {
        // Returns a new array of i2 bytes copied from offset i. A range outside the source throws
        // IndexOutOfBoundsException.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }
}
