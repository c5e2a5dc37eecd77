package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.util.Arrays;
import java.util.Objects;

public final class hm0 extends fm0 {

    @Override
    public final void c(Object message) {
        ((ak0)message).zzjp.e = false;
    }

    @Override
    public final void d(Object message, zm0 writer) throws zzbn.zzc {
        gm0 unknownFields = (gm0)message;
        Objects.requireNonNull(unknownFields);
        Objects.requireNonNull(writer);

        for(int i = 0; i < unknownFields.a; ++i) {
            int tag = unknownFields.b[i];
            int fieldNumber = tag >>> 3;
            Object value = unknownFields.c[i];
            ((jj0)writer).c(fieldNumber, value);
        }

    }

    @Override
    public final void f(Object message, Object unknownFields) {
        ((ak0)message).zzjp = (gm0)unknownFields;
    }

    @Override
    public final Object g(Object unknownFields, Object extraFields) {
        gm0 one = (gm0)unknownFields;
        gm0 two = (gm0)extraFields;
        if (two.equals(gm0.f)) {
            return one;
        } else {
            int count = one.a + two.a;
            int[] newFields = Arrays.copyOf(one.b, count);
            System.arraycopy(two.b, 0, newFields, one.a, two.a);
            Object[] newObjects = Arrays.copyOf(one.c, count);
            System.arraycopy(two.c, 0, newObjects, one.a, two.a);
            return new gm0(count, newFields, newObjects, true);
        }
    }

    @Override
    public final int j(Object unknownFields) {
        gm0 data = (gm0)unknownFields;
        // Cached size; -1 means it has not been computed yet
        int size = data.d;
        if(size == -1) {
            size = 0;
            for(int i = 0; i < data.a; ++i) {
                int fieldNumber = data.b[i] >>> 3;
                zzbb field = (zzbb)data.c[i];
                int tagsSize = zzbn.zzr(1) << 1;
                int headerSize = zzbn.zzh(2, fieldNumber) + tagsSize;
                size += zzbn.zzc(3, field) + headerSize;
            }

            data.d = size;
        }

        return size;
    }

    @Override
    public final void a(Object unknownFields, int fieldNumber, long value) {
        ((gm0)unknownFields).b(fieldNumber << 3, value);
    }

    @Override
    public final void b(Object unknownFields, zm0 writer) throws zzbn.zzc {
        ((gm0)unknownFields).d(writer);
    }

    @Override
    public final Object e() {
        return gm0.e();
    }

    @Override
    public final int h(Object unknownFields) {
        return ((gm0)unknownFields).a();
    }

    @Override
    public final Object i(Object message) {
        return ((ak0)message).zzjp;
    }
}
