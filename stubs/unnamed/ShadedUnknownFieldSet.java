/*
 * Keeps unknown fields in parallel tag and value arrays that storeField grows while the set is
 * mutable, memoizes their summed wire size, and writes them out with each group's nested set
 * between its start and end tags.
 */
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
    public static final ShadedUnknownFieldSet DEFAULT_INSTANCE = new ShadedUnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public int memoizedSerializedSize = -1;
    public boolean isMutable;

    public ShadedUnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = values;
        this.isMutable = mutable;
    }

    public static ShadedUnknownFieldSet newInstance() {
        return new ShadedUnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < count; i++) {
            int fieldNumber = tags[i] >>> 3;
            Object value = objects[i];
            switch (tags[i] & 7) {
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
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2 + ((ShadedUnknownFieldSet) value).getSerializedSize();
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) value);
                    break;
                default:
                    throw new IllegalStateException("invalid wire type " + (tags[i] & 7));
            }
        }
        memoizedSerializedSize = size;
        return size;
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Doubles the capacity, so 8 full slots become 16, where protobuf grows by half, to
            // 12.
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            objects = Arrays.copyOf(objects, capacity);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    /**
     * Always writes fields in stored order and wraps any IOException in UncheckedIOException,
     * unlike protobuf's UnknownFieldSetLite, whose writeTo throws IOException and reverses order
     * for a descending writer.
     */
    public void writeTo(ShadedOutputWriter writer) {
        CodedOutputStream output = writer.output;
        try {
            for (int i = 0; i < count; i++) {
                int fieldNumber = tags[i] >>> 3;
                Object value = objects[i];
                switch (tags[i] & 7) {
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
                        ((ShadedUnknownFieldSet) value).writeTo(writer);
                        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
                        break;
                    case WireFormat.WIRETYPE_FIXED32:
                        output.writeFixed32(fieldNumber, (Integer) value);
                        break;
                    default:
                        throw new IllegalStateException("invalid wire type " + (tags[i] & 7));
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
        return count == other.count && Arrays.equals(tags, 0, count, other.tags, 0, count)
                && Arrays.equals(objects, 0, count, other.objects, 0, count);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * count + Arrays.hashCode(Arrays.copyOf(tags, count))) + Arrays.hashCode(Arrays.copyOf(objects, count));
    }
}
