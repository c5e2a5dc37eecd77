/*
 * Implements the unknown-field schema for lite messages. It reads and replaces a message's
 * ClearcutUnknownFieldSetLite and merges two sets. It writes a set either through the set's own
 * writeTo or entry by entry as message-set items. It sizes a set either with getSerializedSize or
 * with a sum over its entries that is cached on the set.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.util.Arrays;
import java.util.Objects;

public final class ClearcutUnknownFieldSetLiteSchema extends ClearcutUnknownFieldSchema {

    @Override
    public final void c(Object message) {
        ((ClearcutGeneratedMessageLite)message).unknownFields.e = false;
    }

    @Override
    public final void d(Object message, ClearcutWriter writer) throws zzbn.zzc {
        ClearcutUnknownFieldSetLite unknownFields = (ClearcutUnknownFieldSetLite)message;
        Objects.requireNonNull(unknownFields);
        Objects.requireNonNull(writer);

        for(int i = 0; i < unknownFields.a; ++i) {
            int tag = unknownFields.b[i];
            // The low three bits of a tag hold the wire type and the rest hold the field number,
            // so tag 26 gives field 3.
            int fieldNumber = tag >>> 3;
            Object value = unknownFields.c[i];
            ((ClearcutCodedOutputStreamWriter)writer).writeMessageSetItem(fieldNumber, value);
        }

    }

    @Override
    public final void f(Object message, Object unknownFields) {
        ((ClearcutGeneratedMessageLite)message).unknownFields = (ClearcutUnknownFieldSetLite)unknownFields;
    }

    @Override
    public final Object g(Object unknownFields, Object extraFields) {
        ClearcutUnknownFieldSetLite one = (ClearcutUnknownFieldSetLite)unknownFields;
        ClearcutUnknownFieldSetLite two = (ClearcutUnknownFieldSetLite)extraFields;
        // An extra set equal to DEFAULT_INSTANCE adds nothing, so the first set is returned as it
        // is, not copied.
        if (two.equals(ClearcutUnknownFieldSetLite.DEFAULT_INSTANCE)) {
            return one;
        } else {
            // The result holds the first set's entries and then the second's, so two entries plus
            // three gives five, with the second set's entries at indices 2 to 4.
            int count = one.a + two.a;
            int[] newFields = Arrays.copyOf(one.b, count);
            System.arraycopy(two.b, 0, newFields, one.a, two.a);
            Object[] newObjects = Arrays.copyOf(one.c, count);
            System.arraycopy(two.c, 0, newObjects, one.a, two.a);
            return new ClearcutUnknownFieldSetLite(count, newFields, newObjects, true);
        }
    }

    @Override
    public final int j(Object unknownFields) {
        ClearcutUnknownFieldSetLite data = (ClearcutUnknownFieldSetLite)unknownFields;
        // Cached size; -1 means it has not been computed yet
        int size = data.d;
        if(size == -1) {
            size = 0;
            // Each entry adds its value's size plus a header built from its field number and a
            // doubled term.
            for(int i = 0; i < data.a; ++i) {
                int fieldNumber = data.b[i] >>> 3;
                zzbb field = (zzbb)data.c[i];
                int tagsSize = zzbn.zzr(1) << 1;
                int headerSize = zzbn.zzh(2, fieldNumber) + tagsSize;
                size += zzbn.zzc(3, field) + headerSize;
            }

            // Storing the sum means later calls return it without looping again.
            data.d = size;
        }

        return size;
    }

    @Override
    public final void a(Object unknownFields, int fieldNumber, long value) {
        ((ClearcutUnknownFieldSetLite)unknownFields).storeField(fieldNumber << 3, value);
    }

    @Override
    public final void b(Object unknownFields, ClearcutWriter writer) throws zzbn.zzc {
        ((ClearcutUnknownFieldSetLite)unknownFields).writeTo(writer);
    }

    @Override
    public final Object e() {
        return ClearcutUnknownFieldSetLite.newInstance();
    }

    @Override
    public final int h(Object unknownFields) {
        return ((ClearcutUnknownFieldSetLite)unknownFields).getSerializedSize();
    }

    @Override
    public final Object i(Object message) {
        return ((ClearcutGeneratedMessageLite)message).unknownFields;
    }
}
