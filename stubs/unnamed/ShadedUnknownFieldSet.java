package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Stand-in for Play services' shaded protobuf UnknownFieldSetLite (not served): the fields a parser
 * didn't know, as tags (field number << 3 | wire type) and values (Long, Integer, ByteString or a
 * nested ShadedUnknownFieldSet for a group).
 */
public final class ShadedUnknownFieldSet {
    public static final ShadedUnknownFieldSet f = new ShadedUnknownFieldSet(0, new int[0], new Object[0], false);

    public int a;
    public int[] b;
    public Object[] c;
    public int d = -1;
    public boolean e;

    public ShadedUnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.a = count;
        this.b = tags;
        this.c = values;
        this.e = mutable;
    }

    public static ShadedUnknownFieldSet a() {
        return new ShadedUnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public int b() {
        int size = d;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < a; i++) {
            int fieldNumber = b[i] >>> 3;
            Object value = c[i];
            switch (b[i] & 7) {
                case WireFormat.WIRETYPE_VARINT:
                    size += CodedOutputStream.computeUInt64Size(fieldNumber, (Long) value);
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    size += CodedOutputStream.computeFixed64Size(fieldNumber, (Long) value);
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) value);
                    break;
                case WireFormat.WIRETYPE_START_GROUP:
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2 + ((ShadedUnknownFieldSet) value).b();
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) value);
                    break;
                default:
                    throw new IllegalStateException("invalid wire type " + (b[i] & 7));
            }
        }
        d = size;
        return size;
    }

    public void c(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        if (a == b.length) {
            int capacity = a < 4 ? 8 : a * 2;
            b = Arrays.copyOf(b, capacity);
            c = Arrays.copyOf(c, capacity);
        }
        b[a] = tag;
        c[a] = value;
        a++;
    }

    public void d(ShadedOutputWriter writer) {
        CodedOutputStream output = writer.output;
        try {
            for (int i = 0; i < a; i++) {
                int fieldNumber = b[i] >>> 3;
                Object value = c[i];
                switch (b[i] & 7) {
                    case WireFormat.WIRETYPE_VARINT:
                        output.writeUInt64(fieldNumber, (Long) value);
                        break;
                    case WireFormat.WIRETYPE_FIXED64:
                        output.writeFixed64(fieldNumber, (Long) value);
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        output.writeBytes(fieldNumber, (ByteString) value);
                        break;
                    case WireFormat.WIRETYPE_START_GROUP:
                        output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
                        ((ShadedUnknownFieldSet) value).d(writer);
                        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
                        break;
                    case WireFormat.WIRETYPE_FIXED32:
                        output.writeFixed32(fieldNumber, (Integer) value);
                        break;
                    default:
                        throw new IllegalStateException("invalid wire type " + (b[i] & 7));
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadedUnknownFieldSet)) {
            return false;
        }
        ShadedUnknownFieldSet other = (ShadedUnknownFieldSet) obj;
        return a == other.a && Arrays.equals(b, 0, a, other.b, 0, a) && Arrays.equals(c, 0, a, other.c, 0, a);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * a + Arrays.hashCode(Arrays.copyOf(b, a))) + Arrays.hashCode(Arrays.copyOf(c, a));
    }
}
