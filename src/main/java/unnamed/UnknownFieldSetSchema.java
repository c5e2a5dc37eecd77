package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends ShadedUnknownFieldSchema {
    public UnknownFieldSetSchema() {
    }

    public final Object b() {
        return ShadedUnknownFieldSet.a();
    }

    public final void c(Object obj, Object fieldSet) {
        ((ShadedMessageLite) obj).zzc = (ShadedUnknownFieldSet) fieldSet;
    }

    public final void e(Object obj) {
        ((ShadedMessageLite) obj).zzc.e = false;
    }

    /**
     * Appends obj2's entries after obj's into a new set without writing to obj. For example, 2 + 3
     * entries give 5, with obj2's at indexes 2 to 4.
     */
    public final Object f(Object obj, Object obj2) {
        ShadedUnknownFieldSet defaultInstance = ShadedUnknownFieldSet.f;
        ShadedUnknownFieldSet other = (ShadedUnknownFieldSet) obj2;
        // Merging with the default instance returns obj itself, with no copy made.
        if (other.equals(defaultInstance)) {
            return obj;
        }
        ShadedUnknownFieldSet fieldSet = (ShadedUnknownFieldSet) obj;
        int i = fieldSet.a + other.a;
        int[] tags = Arrays.copyOf(fieldSet.b, i);
        System.arraycopy(other.b, 0, tags, fieldSet.a, other.a);
        Object[] values = Arrays.copyOf(fieldSet.c, i);
        System.arraycopy(other.c, 0, values, fieldSet.a, other.a);
        return new ShadedUnknownFieldSet(i, tags, values, true);
    }

    public final int g(Object obj) {
        ShadedUnknownFieldSet fieldSet = (ShadedUnknownFieldSet) obj;
        int cached = fieldSet.d;
        // A d of -1 means the size is not yet computed, and the sum below is stored back into d.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < fieldSet.a; i++) {
            int tag = fieldSet.b[i];
            ByteString value = (ByteString) fieldSet.c[i];
            int size8 = CodedOutputStream.computeUInt32SizeNoTag(8);
            int size16 = CodedOutputStream.computeUInt32SizeNoTag(16);
            int fieldNumberSize = CodedOutputStream.computeUInt32SizeNoTag(tag >>> 3);
            int size24 = CodedOutputStream.computeUInt32SizeNoTag(24);
            int length = value.size();
            size += size8 + (size8 + size16 + fieldNumberSize + size24 + length + CodedOutputStream.computeUInt32SizeNoTag(length));
        }
        fieldSet.d = size;
        return size;
    }

    public final void i(Object obj, ShadedOutputWriter writer) {
        ((ShadedUnknownFieldSet) obj).d(writer);
    }

    public final int h(Object obj) {
        return ((ShadedUnknownFieldSet) obj).b();
    }

    /**
     * Stores i << 3 as the tag, and g recovers the number with >>> 3, so 5 becomes 40 and then 5
     * again.
     */
    public final void a(Object obj, int i, long j) {
        ((ShadedUnknownFieldSet) obj).c(i << 3, Long.valueOf(j));
    }

    public final Object d(Object obj) {
        return ((ShadedMessageLite) obj).zzc;
    }
}
