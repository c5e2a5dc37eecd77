package unnamed;

import com.google.protobuf.Internal;

import java.util.AbstractList;

/**
 * Stand-in for com.google.protobuf.AbstractProtobufList (package-private in protobuf-javalite): a
 * repeated field's list that can be frozen; every mutator checks ensureIsMutable first.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean isMutable = true;

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
