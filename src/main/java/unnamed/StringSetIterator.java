/*
 * Read-only iterator over an UnmodifiableStringList's strings, taken from its strings collection
 * at construction; remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
    public final UnmodifiableStringList owner;
    public Iterator<String> iterator;

    public StringSetIterator(UnmodifiableStringList source) {
        this.owner = source;
        this.iterator = source.strings.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
