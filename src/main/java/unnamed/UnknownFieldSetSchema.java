/*
 * Adapts a ShadedUnknownFieldSet to the untyped schema calls of ShadedUnknownFieldSchema: each
 * Object argument is cast either to the field set or to the message that holds it in its zzc
 * field. setToMessage and getFromMessage move a set in and out of that field, merge concatenates
 * two sets, and the size methods either delegate or sum a message-set layout with a memo.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends ShadedUnknownFieldSchema {
    public UnknownFieldSetSchema() {
    }

    public final Object newBuilder() {
        return ShadedUnknownFieldSet.newInstance();
    }

    public final void setToMessage(Object obj, Object fieldSet) {
        ((ShadedMessageLite) obj).zzc = (ShadedUnknownFieldSet) fieldSet;
    }

    /**
     * Clears the flag on the set already attached to the message, so the message's zzc must be
     * non-null.
     */
    public final void makeImmutable(Object obj) {
        ((ShadedMessageLite) obj).zzc.isMutable = false;
    }

    public final Object merge(Object obj, Object obj2) {
        ShadedUnknownFieldSet defaultInstance = ShadedUnknownFieldSet.DEFAULT_INSTANCE;
        ShadedUnknownFieldSet other = (ShadedUnknownFieldSet) obj2;
        // Merging with the empty default set returns obj itself rather than a copy.
        if (other.equals(defaultInstance)) {
            return obj;
        }
        ShadedUnknownFieldSet fieldSet = (ShadedUnknownFieldSet) obj;
        // Entries of obj come first and other's follow, so counts 2 and 3 give five entries with
        // other's at indices 2 to 4; neither input is changed.
        int count = fieldSet.count + other.count;
        int[] tags = Arrays.copyOf(fieldSet.tags, count);
        System.arraycopy(other.tags, 0, tags, fieldSet.count, other.count);
        Object[] values = Arrays.copyOf(fieldSet.objects, count);
        System.arraycopy(other.objects, 0, values, fieldSet.count, other.count);
        return new ShadedUnknownFieldSet(count, tags, values, true);
    }

    public final int getSerializedSizeAsMessageSet(Object obj) {
        ShadedUnknownFieldSet fieldSet = (ShadedUnknownFieldSet) obj;
        int cached = fieldSet.memoizedSerializedSize;
        // A memoized size of -1 means the size is not yet computed, and the sum below is stored
        // back.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < fieldSet.count; i++) {
            int tag = fieldSet.tags[i];
            ByteString value = (ByteString) fieldSet.objects[i];
            int size8 = CodedOutputStream.computeUInt32SizeNoTag(8);
            int size16 = CodedOutputStream.computeUInt32SizeNoTag(16);
            int fieldNumberSize = CodedOutputStream.computeUInt32SizeNoTag(tag >>> 3);
            int size24 = CodedOutputStream.computeUInt32SizeNoTag(24);
            int length = value.size();
            // For field number 5 with a 10-byte value, every varint here is one byte, so the entry
            // adds 1 + (1 + 1 + 1 + 1 + 10 + 1) = 16.
            size += size8 + (size8 + size16 + fieldNumberSize + size24 + length + CodedOutputStream.computeUInt32SizeNoTag(length));
        }
        fieldSet.memoizedSerializedSize = size;
        return size;
    }

    public final void writeTo(Object obj, ShadedOutputWriter writer) {
        ((ShadedUnknownFieldSet) obj).writeTo(writer);
    }

    public final int getSerializedSize(Object obj) {
        return ((ShadedUnknownFieldSet) obj).getSerializedSize();
    }

    /**
     * Stores fieldNumber << 3 as the tag, and getSerializedSizeAsMessageSet recovers the number
     * with >>> 3, so 5 becomes 40 and then 5 again.
     */
    public final void addVarint(Object obj, int fieldNumber, long value) {
        ((ShadedUnknownFieldSet) obj).storeField(fieldNumber << 3, Long.valueOf(value));
    }

    public final Object getFromMessage(Object obj) {
        return ((ShadedMessageLite) obj).zzc;
    }
}
