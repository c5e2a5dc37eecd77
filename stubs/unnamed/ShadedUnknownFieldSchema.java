package unnamed;

/**
 * Stand-in for Play services' shaded protobuf UnknownFieldSchema (not served): the operations on a
 * message's unknown fields that a schema needs.
 */
public abstract class ShadedUnknownFieldSchema {
    /** Adds a varint field. */
    public abstract void addVarint(Object fields, int fieldNumber, long value);

    /** A new, empty, mutable set. */
    public abstract Object newBuilder();

    /** Sets a message's unknown fields. */
    public abstract void setToMessage(Object message, Object fields);

    /** A message's unknown fields. */
    public abstract Object getFromMessage(Object message);

    /** Freezes a message's unknown fields. */
    public abstract void makeImmutable(Object message);

    /** The fields of the first set followed by those of the second. */
    public abstract Object merge(Object fields, Object other);

    /** The size in bytes, written as a message set. */
    public abstract int getSerializedSizeAsMessageSet(Object fields);

    /** The size in bytes. */
    public abstract int getSerializedSize(Object fields);

    /** Writes the fields. */
    public abstract void writeTo(Object fields, ShadedOutputWriter writer);
}
