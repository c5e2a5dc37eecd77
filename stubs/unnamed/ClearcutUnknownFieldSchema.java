package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

/**
 * Stand-in for play-services-clearcut's shaded protobuf UnknownFieldSchema (package-private there):
 * the operations on a message's unknown fields that a schema needs.
 */
public abstract class ClearcutUnknownFieldSchema {
    /** Adds a varint field. */
    public abstract void a(Object fields, int fieldNumber, long value);

    /** Writes the fields. */
    public abstract void b(Object fields, ClearcutWriter writer) throws zzbn.zzc;

    /** Freezes a message's unknown fields. */
    public abstract void c(Object message);

    /** Writes the fields as message set items. */
    public abstract void d(Object message, ClearcutWriter writer) throws zzbn.zzc;

    /** A new, empty, mutable set. */
    public abstract Object e();

    /** Sets a message's unknown fields. */
    public abstract void f(Object message, Object fields);

    /** The fields of the first set followed by those of the second. */
    public abstract Object g(Object fields, Object other);

    /** The size in bytes. */
    public abstract int h(Object fields);

    /** A message's unknown fields. */
    public abstract Object i(Object message);

    /** The size in bytes, written as a message set. */
    public abstract int j(Object fields);
}
