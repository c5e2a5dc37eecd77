/*
 * Walks a map's entries, returning entries whose value is a LazyField wrapped in a LazyEntry and
 * all others unchanged; remove goes straight to the underlying iterator.
 */
package unnamed;

import com.google.protobuf.LazyField;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> iterator;

    public EntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.iterator = it;
    }

    /** Iterates a sorted map's entries in key order. */
    public EntryIterator(SortedArrayMap map, EntrySetMarker marker) {
        this((Iterator) map.entrySet().iterator());
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.iterator.next();
        // Wrapping happens on each call, so every next returns a fresh LazyEntry for a lazy value.
        if (entry.getValue() instanceof LazyField) {
            return new LazyEntry<>(entry, null);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
