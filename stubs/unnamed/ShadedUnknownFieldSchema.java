package unnamed;

/**
 * Stand-in for Play services' shaded protobuf UnknownFieldSchema (not served): the operations on a
 * message's unknown fields that a schema needs.
 */
public abstract class ShadedUnknownFieldSchema {
    /** Adds a varint field. */
    public abstract void a(Object fields, int fieldNumber, long value);

    /** A new, empty, mutable set. */
    public abstract Object b();

    /** Sets a message's unknown fields. */
    public abstract void c(Object message, Object fields);

    /** A message's unknown fields. */
    public abstract Object d(Object message);

    /** Freezes a message's unknown fields. */
    public abstract void e(Object message);

    /** The fields of the first set followed by those of the second. */
    public abstract Object f(Object fields, Object other);

    /** The size in bytes, written as a message set. */
    public abstract int g(Object fields);

    /** The size in bytes. */
    public abstract int h(Object fields);

    /** Writes the fields. */
    public abstract void i(Object fields, ShadedOutputWriter writer);
}
