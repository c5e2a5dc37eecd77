package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.util.Arrays;

/**
 * Stand-in for play-services-clearcut's shaded protobuf UnknownFieldSetLite (its members are
 * private there): the fields a parser didn't know, as tags (field number << 3 | wire type) and
 * values (Long, Integer, zzbb bytes or a nested ClearcutUnknownFieldSetLite for a group).
 */
public final class ClearcutUnknownFieldSetLite {
    public static final ClearcutUnknownFieldSetLite DEFAULT_INSTANCE = new ClearcutUnknownFieldSetLite(0, new int[0], new Object[0], false);

    /**
     * The count of fields (a), their tags (b), their values (c), the cached size, -1 until known (d),
     * and whether fields may still be added (e).
     */
    public int a;
    public int[] b;
    public Object[] c;
    public int d = -1;
    public boolean e;

    public ClearcutUnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.a = count;
        this.b = tags;
        this.c = values;
        this.e = mutable;
    }

    public static ClearcutUnknownFieldSetLite newInstance() {
        return new ClearcutUnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public int getSerializedSize() {
        int size = d;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < a; i++) {
            int fieldNumber = b[i] >>> 3;
            Object value = c[i];
            switch (b[i] & 7) {
                case 0:
                    size += zzbn.zze(fieldNumber, (Long) value);
                    break;
                case 1:
                    size += zzbn.zzg(fieldNumber, 0L);
                    break;
                case 2:
                    size += zzbn.zzc(fieldNumber, (zzbb) value);
                    break;
                case 3:
                    size += (zzbn.zzr(fieldNumber) << 1) + ((ClearcutUnknownFieldSetLite) value).getSerializedSize();
                    break;
                case 5:
                    size += zzbn.zzj(fieldNumber, 0);
                    break;
                default:
                    throw new IllegalStateException("invalid wire type " + (b[i] & 7));
            }
        }
        d = size;
        return size;
    }

    public void storeField(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        if (a == b.length) {
            // A full array grows to 8 slots below four fields and doubles from there, so 8 fields
            // give 16 slots. Protobuf's UnknownFieldSetLite instead adds 8 slots below four fields
            // and half the count from there, so 8 fields give 12 slots.
            int capacity = a < 4 ? 8 : a * 2;
            b = Arrays.copyOf(b, capacity);
            c = Arrays.copyOf(c, capacity);
        }
        b[a] = tag;
        c[a] = value;
        a++;
    }

    public void writeTo(ClearcutWriter writer) throws zzbn.zzc {
        for (int i = 0; i < a; i++) {
            writer.writeField(b[i], c[i]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearcutUnknownFieldSetLite)) {
            return false;
        }
        ClearcutUnknownFieldSetLite other = (ClearcutUnknownFieldSetLite) obj;
        return a == other.a && Arrays.equals(b, 0, a, other.b, 0, a) && Arrays.equals(c, 0, a, other.c, 0, a);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * a + Arrays.hashCode(Arrays.copyOf(b, a))) + Arrays.hashCode(Arrays.copyOf(c, a));
    }
}
