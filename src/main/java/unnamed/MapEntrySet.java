/*
 * Set view of a SortedArrayMap's entries. Every operation reads or writes the backing map
 * directly, so changes made through either side show in both. An entry counts as present only when
 * its key maps to an equal value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    public final SortedArrayMap backingMap;

    public MapEntrySet(SortedArrayMap sortedMap, EntrySetMarker marker) {
        this.backingMap = sortedMap;
    }

    @Override
    public boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // A key already mapped to a different value counts as not contained, so putEntry is still
        // called for it.
        if (contains(entry)) {
            return false;
        }
        // Keys must be Comparable, or this cast throws ClassCastException.
        this.backingMap.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = this.backingMap.get(entry.getKey());
        Object value = entry.getValue();
        return current == value || (current != null && current.equals(value));
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.backingMap, null);
    }

    @Override
    public boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Removal needs both key and value to match; a key mapped to another value is left in
        // place, and false is returned.
        if (!contains(entry)) {
            return false;
        }
        this.backingMap.remove(entry.getKey());
        return true;
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }
}
