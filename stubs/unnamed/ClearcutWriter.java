package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

/**
 * Stand-in for play-services-clearcut's shaded protobuf Writer (package-private there): where
 * unknown fields are written.
 */
public interface ClearcutWriter {
    /** Writes one field by its tag (field number << 3 | wire type). */
    void writeField(int tag, Object value) throws zzbn.zzc;

    /** Writes a message set item: the field number and the message bytes in a group. */
    void writeMessageSetItem(int fieldNumber, Object value) throws zzbn.zzc;
}
